/*
 * Singleton that reads and writes DeleteAccountConfirmResponseDto through a two-element
 * descriptor, with operationId at index 0 and status at index 1, both marked not optional. b loops
 * over the indices the decoder reports, records each one in a bit mask and hands the mask to the
 * DTO constructor, which rejects a missing field. c writes both fields in index order.
 */
package app.data.repo;

public final class DeleteAccountConfirmResponseSerializer implements eb.c0_2 {

    public static final DeleteAccountConfirmResponseSerializer INSTANCE;

    /**
     * Built once in the static block. Its element order fixes the indices used by a, b and c.
     */
    private static final cb.g_2 descriptor;

    static {
        final DeleteAccountConfirmResponseSerializer deleteAccountConfirmResponseSerializer;
        final eb.c1_2 serialDescriptor;
        deleteAccountConfirmResponseSerializer = new DeleteAccountConfirmResponseSerializer();
        INSTANCE = deleteAccountConfirmResponseSerializer;
        serialDescriptor = new eb.c1_2("com.cyvedex.data.repo.DeleteAccountConfirmResponseDto", deleteAccountConfirmResponseSerializer, 2);
        serialDescriptor.l("operationId", false);
        serialDescriptor.l("status", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        final eb.n1_2 serializer;
        serializer = eb.n1_2.a;
        // The same string serializer serves both elements, in descriptor order.
        return new ab.a_2[]{serializer, serializer};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        final cb.g_2 descriptor;
        final db.a_2 c;
        int reading;
        int presentMask;
        String status;
        String id;
        descriptor = DeleteAccountConfirmResponseSerializer.descriptor;
        c = decoder.u(descriptor);
        status = null;
        reading = 1;
        presentMask = 0;
        id = null;
        // Elements may arrive in any order, and index -1 ends the loop. A repeated index
        // overwrites the earlier value and sets the same bit again.
        while (reading != 0) {
            final int x;
            x = c.x(descriptor);
            switch (x) {
                case -1:
                    reading = 0;
                    break;

                case 0:
                    id = c.l(descriptor, 0);
                    presentMask |= 1;
                    break;

                case 1:
                    status = c.l(descriptor, 1);
                    presentMask |= 2;
                    break;

                default:
                    // Any index other than -1, 0 or 1 aborts decoding with ab.n_2 carrying that
                    // index.
                    throw new ab.n_2(x);
            }
        }
        // c.k runs after the loop and before the DTO is built, so the structure is closed even
        // when the constructor then rejects a missing field.
        c.k(descriptor);
        return new DeleteAccountConfirmResponseDto(presentMask, id, status);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object value) {
        final DeleteAccountConfirmResponseDto deleteAccountConfirmResponseDto;
        final cb.g_2 descriptor;
        deleteAccountConfirmResponseDto = (DeleteAccountConfirmResponseDto) value;
        ba.l_2.g(deleteAccountConfirmResponseDto, "value");
        descriptor = DeleteAccountConfirmResponseSerializer.descriptor;
        final gb.j0_2 c;
        c = encoder.a(descriptor);
        c.v(descriptor, 0, deleteAccountConfirmResponseDto.operationId);
        c.v(descriptor, 1, deleteAccountConfirmResponseDto.status);
        c.w(descriptor);
    }

    @Override
    public final cb.g_2 d() {
        return DeleteAccountConfirmResponseSerializer.descriptor;
    }
}

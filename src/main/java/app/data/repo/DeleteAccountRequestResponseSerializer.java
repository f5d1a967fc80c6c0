/*
 * Singleton that decodes and encodes DeleteAccountRequestResponseDto through a three-element
 * descriptor. confirmationToken and expiresAt are required; warning at index 2 is optional and
 * nullable. b gathers the values and a presence bit mask in a loop and passes both to the DTO
 * constructor, which enforces the required fields. c always writes the first two elements and
 * writes the warning only under a condition.
 */
package app.data.repo;

import app.build.screen.BuildProfileScreens;

public final class DeleteAccountRequestResponseSerializer implements eb.c0_2 {

    public static final DeleteAccountRequestResponseSerializer INSTANCE;

    /**
     * The element order in the static block fixes indices 0, 1 and 2 for a, b and c.
     */
    private static final cb.g_2 descriptor;

    static {
        final DeleteAccountRequestResponseSerializer deleteAccountRequestResponseSerializer;
        final eb.c1_2 serialDescriptor;
        deleteAccountRequestResponseSerializer = new DeleteAccountRequestResponseSerializer();
        INSTANCE = deleteAccountRequestResponseSerializer;
        serialDescriptor = new eb.c1_2("com.cyvedex.data.repo.DeleteAccountRequestResponseDto", deleteAccountRequestResponseSerializer, 3);
        serialDescriptor.l("confirmationToken", false);
        serialDescriptor.l("expiresAt", false);
        serialDescriptor.l("warning", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        final eb.n1_2 serializer;
        serializer = eb.n1_2.a;
        // The third entry wraps the string serializer with BuildProfileScreens.wrapUnlessAttached
        // and matches the nullable warning element.
        return new ab.a_2[]{serializer, serializer, BuildProfileScreens.wrapUnlessAttached(serializer)};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        final cb.g_2 descriptor;
        final db.a_2 c;
        String warning;
        int reading;
        int presentMask;
        String expiresAt;
        String id;
        descriptor = DeleteAccountRequestResponseSerializer.descriptor;
        c = decoder.u(descriptor);
        id = null;
        reading = 1;
        presentMask = 0;
        expiresAt = null;
        warning = null;
        // Elements can arrive in any order. Each index sets its own bit (1, 2 or 4), and -1 ends
        // the loop. Example: a message with only the token and expiry gives mask 3, so the DTO
        // ends up with a null warning.
        while (reading != 0) {
            final int x;
            x = c.x(descriptor);
            switch (x) {
                case -1:
                    reading = 0;
                    break;

                case 2:
                    // The previous warning is passed to c.a together with eb.n1_2.a, and the
                    // returned value replaces it.
                    warning = (String) c.a(descriptor, 2, eb.n1_2.a, warning);
                    presentMask |= 4;
                    break;

                case 1:
                    expiresAt = c.l(descriptor, 1);
                    presentMask |= 2;
                    break;

                case 0:
                    id = c.l(descriptor, 0);
                    presentMask |= 1;
                    break;

                default:
                    // An unknown index aborts decoding with ab.n_2 holding that index.
                    throw new ab.n_2(x);
            }
        }
        c.k(descriptor);
        return new DeleteAccountRequestResponseDto(presentMask, id, expiresAt, warning);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object value) {
        final DeleteAccountRequestResponseDto deleteAccountRequestResponseDto;
        final cb.g_2 descriptor;
        deleteAccountRequestResponseDto = (DeleteAccountRequestResponseDto) value;
        ba.l_2.g(deleteAccountRequestResponseDto, "value");
        descriptor = DeleteAccountRequestResponseSerializer.descriptor;
        final String confirmationToken;
        final gb.j0_2 c;
        c = encoder.a(descriptor);
        confirmationToken = deleteAccountRequestResponseDto.confirmationToken;
        final String warning;
        warning = deleteAccountRequestResponseDto.warning;
        // The required fields are written in descriptor index order, before the optional one.
        c.v(descriptor, 0, confirmationToken);
        c.v(descriptor, 1, deleteAccountRequestResponseDto.expiresAt);
        // The optional warning is written only when present or when defaults are encoded.
        if (c.y(descriptor) || warning != null) {
            // With a null warning, this element is written only when c.y returns true. Otherwise
            // it is left out, and decoding then yields null through the DTO's mask rule.
            c.q(descriptor, 2, eb.n1_2.a, warning);
        }
        c.w(descriptor);
    }

    @Override
    public final cb.g_2 d() {
        return DeleteAccountRequestResponseSerializer.descriptor;
    }
}

/*
 * Reads and writes DeleteAccountConfirmRequest as a structure with one required string element,
 * confirmationToken, under one shared descriptor. b collects decoded element indexes into a
 * presence mask and hands it to the mask constructor, which checks the token was seen. c writes
 * the token as element 0.
 */
package app.data.repo;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountConfirmRequestSerializer implements eb.c0_2 {
    public static final DeleteAccountConfirmRequestSerializer INSTANCE = new DeleteAccountConfirmRequestSerializer();
    private static final cb.g_2 descriptor;

    static {
        eb.c1_2 pluginGeneratedSerialDescriptor = new eb.c1_2("com.example.data.repo.DeleteAccountConfirmRequestDto", INSTANCE, 1);
        // The false flag marks the element as not optional.
        pluginGeneratedSerialDescriptor.l("confirmationToken", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        return new ab.a_2[]{eb.n1_2.a};
    }

    @Override
    public final Object b(db.b_2 decoder) {
        cb.g_2 serialDescriptor = descriptor;
        db.a_2 beginStructure = decoder.u(serialDescriptor);
        int i = 0;
        String str = null;
        boolean z = true;
        while (z) {
            // The value -1 ends the loop. Index 0 reads the token and sets mask bit 0, and a
            // repeated key overwrites str, so the last value wins. Any other index throws ab.n_2
            // carrying that index.
            int decodeElementIndex = beginStructure.x(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else {
                if (decodeElementIndex != 0) {
                    throw new ab.n_2(decodeElementIndex);
                }
                str = beginStructure.l(serialDescriptor, 0);
                i = 1;
            }
        }
        // If no element arrived, i stays 0 and the constructor rejects the input.
        beginStructure.k(serialDescriptor);
        return new DeleteAccountConfirmRequest(i, str);
    }

    @Override
    public final void c(gb.j0_2 encoder, Object obj) {
        DeleteAccountConfirmRequest deleteAccountConfirmRequest = (DeleteAccountConfirmRequest) obj;
        Intrinsics.checkNotNullParameter(deleteAccountConfirmRequest, "value");
        cb.g_2 serialDescriptor = descriptor;
        gb.j0_2 beginStructure = encoder.a(serialDescriptor);
        beginStructure.v(serialDescriptor, 0, deleteAccountConfirmRequest.confirmationToken);
        beginStructure.w(serialDescriptor);
    }

    @Override
    public final cb.g_2 d() {
        return descriptor;
    }
}

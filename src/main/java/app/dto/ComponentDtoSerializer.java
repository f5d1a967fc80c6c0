/*
 * Converts ComponentDto to and from a 28-element structured form whose element names and order are
 * fixed once in the static block. a lists one serializer per element. b reads elements in any
 * order into locals plus a bit mask and builds the DTO through its mask constructor. c writes each
 * element back, skipping optional ones that still hold their default. Each element has the same
 * index in the descriptor, in a's array, in b's switch and in c's calls, so adding, removing or
 * reordering a field means editing all four places together.
 */
package app.dto;

import app.callbacks.n_2;
import app.build.screen.BuildProfileScreens;
import ba.l_2;
import cb.g_2;
import db.a_2;
import db.b_2;
import eb.c0_2;
import eb.c1_2;
import eb.f_2;
import eb.n1_2;
import eb.t_2;
import gb.j0_2;
import java.util.List;

public final class ComponentDtoSerializer implements c0_2 {
    public static final ComponentDtoSerializer INSTANCE = new ComponentDtoSerializer();
    private static final g_2 descriptor;

    static {
        // The count 28 must equal the number of l calls. The true flag marks exactly the elements
        // that c writes conditionally (brand, model, price, bikeId, compatibleBikeIds, tags,
        // lastServiceDate, wearPercent, serviceDue); every false element is written on each call.
        c1_2 serialDescriptor = new c1_2("com.cyvedex.data.api.dto.ComponentDto", INSTANCE, 28);
        serialDescriptor.l("id", false);
        serialDescriptor.l("userId", false);
        serialDescriptor.l("name", false);
        serialDescriptor.l("brand", true);
        serialDescriptor.l("model", true);
        serialDescriptor.l("price", true);
        serialDescriptor.l("category", false);
        serialDescriptor.l("status", false);
        serialDescriptor.l("bikeId", true);
        serialDescriptor.l("compatibleBikeIds", true);
        serialDescriptor.l("tags", true);
        serialDescriptor.l("lastServiceDate", true);
        serialDescriptor.l("maxLifespanKm", false);
        serialDescriptor.l("currentLifespanKm", false);
        serialDescriptor.l("maxLifespanHours", false);
        serialDescriptor.l("currentLifespanHours", false);
        serialDescriptor.l("serviceIntervalKm", false);
        serialDescriptor.l("currentServiceKm", false);
        serialDescriptor.l("serviceIntervalHours", false);
        serialDescriptor.l("currentServiceHours", false);
        serialDescriptor.l("createdAt", false);
        serialDescriptor.l("updatedAt", false);
        serialDescriptor.l("type", false);
        serialDescriptor.l("maxKm", false);
        serialDescriptor.l("currentKm", false);
        serialDescriptor.l("kmSinceLastService", false);
        serialDescriptor.l("wearPercent", true);
        serialDescriptor.l("serviceDue", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final ab.a_2[] a() {
        // Entries follow element index. Non-optional strings share n1_2.a and non-optional doubles
        // share t_2.a. The optional scalars wrap those serializers, or f_2.a for index 27, with
        // BuildProfileScreens.nullable. The list elements at 9 and 10 reuse ComponentDto's own
        // child serializers.
        ab.a_2[] childSerializers = ComponentDto.childSerializers;
        n1_2 stringSerializer = n1_2.a;
        ab.a_2 brandSerializer = BuildProfileScreens.nullable(stringSerializer);
        ab.a_2 modelSerializer = BuildProfileScreens.nullable(stringSerializer);
        t_2 doubleSerializer = t_2.a;
        return new ab.a_2[]{stringSerializer, stringSerializer, stringSerializer, brandSerializer, modelSerializer, BuildProfileScreens.nullable(doubleSerializer), stringSerializer, stringSerializer, BuildProfileScreens.nullable(stringSerializer), childSerializers[9], childSerializers[10], BuildProfileScreens.nullable(stringSerializer), doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, stringSerializer, stringSerializer, stringSerializer, doubleSerializer, doubleSerializer, doubleSerializer, BuildProfileScreens.nullable(doubleSerializer), BuildProfileScreens.nullable(f_2.a)};
    }

    @Override
    public final Object b(b_2 decoder) {
        g_2 serialDesc = descriptor;
        a_2 composite = decoder.u(serialDesc);
        ab.a_2[] childSerializers = ComponentDto.childSerializers;
        // Each local stays at null or 0.0 when its element never arrives. Only the mask i records
        // whether an element arrived, so without the mask a default 0.0 here cannot be told apart
        // from a decoded 0.0.
        String id = null;
        String userId = null;
        String name = null;
        String brand = null;
        String model = null;
        Double price = null;
        String category = null;
        String status = null;
        String bikeId = null;
        List compatibleBikeIds = null;
        List tags = null;
        String lastServiceDate = null;
        double maxLifespanKm = 0.0d;
        double currentLifespanKm = 0.0d;
        double maxLifespanHours = 0.0d;
        double currentLifespanHours = 0.0d;
        double serviceIntervalKm = 0.0d;
        double currentServiceKm = 0.0d;
        double serviceIntervalHours = 0.0d;
        double currentServiceHours = 0.0d;
        String createdAt = null;
        String updatedAt = null;
        String type = null;
        double maxKm = 0.0d;
        double currentKm = 0.0d;
        double kmSinceLastService = 0.0d;
        Double wearPercent = null;
        Boolean serviceDue = null;
        boolean reading = true;
        // Bit n is set once element n has been read.
        int i = 0;
        // Elements may arrive in any order, and the loop does not require all of them; it ends
        // only when the decoder returns -1.
        while (reading) {
            int index = composite.x(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Strings with a false flag are read through composite.l and such doubles
                    // through composite.i. Optional values go through composite.a with their
                    // element serializer, mirroring the split between plain and nullable entries
                    // in a.
                    id = composite.l(serialDesc, 0);
                    i |= 1;
                    break;
                case 1:
                    userId = composite.l(serialDesc, 1);
                    i |= 2;
                    break;
                case 2:
                    name = composite.l(serialDesc, 2);
                    i |= 4;
                    break;
                case 3:
                    brand = (String) composite.a(serialDesc, 3, n1_2.a, brand);
                    i |= 8;
                    break;
                case 4:
                    model = (String) composite.a(serialDesc, 4, n1_2.a, model);
                    i |= 16;
                    break;
                case 5:
                    // price is read with t_2.a, the same serializer a wraps for index 5, so the
                    // two must change together.
                    price = (Double) composite.a(serialDesc, 5, t_2.a, price);
                    i |= 32;
                    break;
                case 6:
                    category = composite.l(serialDesc, 6);
                    i |= 64;
                    break;
                case 7:
                    status = composite.l(serialDesc, 7);
                    i |= 128;
                    break;
                case 8:
                    bikeId = (String) composite.a(serialDesc, 8, n1_2.a, bikeId);
                    i |= 256;
                    break;
                case 9:
                    // Lists use ComponentDto.childSerializers at the same index, which is the same
                    // entry a returns for element 9 (and for 10 below).
                    compatibleBikeIds = (List) composite.c(serialDesc, 9, childSerializers[9], compatibleBikeIds);
                    i |= 512;
                    break;
                case 10:
                    tags = (List) composite.c(serialDesc, 10, childSerializers[10], tags);
                    i |= 1024;
                    break;
                case 11:
                    lastServiceDate = (String) composite.a(serialDesc, 11, n1_2.a, lastServiceDate);
                    i |= 2048;
                    break;
                case 12:
                    maxLifespanKm = composite.i(serialDesc, 12);
                    i |= 4096;
                    break;
                case 13:
                    currentLifespanKm = composite.i(serialDesc, 13);
                    i |= 8192;
                    break;
                case 14:
                    maxLifespanHours = composite.i(serialDesc, 14);
                    i |= 16384;
                    break;
                case 15:
                    currentLifespanHours = composite.i(serialDesc, 15);
                    i |= 32768;
                    break;
                case 16:
                    serviceIntervalKm = composite.i(serialDesc, 16);
                    i |= 65536;
                    break;
                case 17:
                    currentServiceKm = composite.i(serialDesc, 17);
                    i |= 131072;
                    break;
                case 18:
                    serviceIntervalHours = composite.i(serialDesc, 18);
                    i |= 262144;
                    break;
                case 19:
                    currentServiceHours = composite.i(serialDesc, 19);
                    i |= 524288;
                    break;
                case 20:
                    createdAt = composite.l(serialDesc, 20);
                    i |= 1048576;
                    break;
                case 21:
                    updatedAt = composite.l(serialDesc, 21);
                    i |= 2097152;
                    break;
                case 22:
                    type = composite.l(serialDesc, 22);
                    i |= 4194304;
                    break;
                case 23:
                    maxKm = composite.i(serialDesc, 23);
                    i |= 8388608;
                    break;
                case 24:
                    currentKm = composite.i(serialDesc, 24);
                    i |= 16777216;
                    break;
                case 25:
                    kmSinceLastService = composite.i(serialDesc, 25);
                    i |= 33554432;
                    break;
                case 26:
                    wearPercent = (Double) composite.a(serialDesc, 26, t_2.a, wearPercent);
                    i |= 67108864;
                    break;
                case 27:
                    serviceDue = (Boolean) composite.a(serialDesc, 27, f_2.a, serviceDue);
                    // Bit 27 is the highest one used, so an input carrying all 28 elements yields
                    // a mask of 2^28 - 1 = 268435455, which still fits in a positive int.
                    i |= 134217728;
                    break;
                default:
                    // An index outside 0..27 that is not -1 ends decoding by throwing.
                    throw new n_2(index);
            }
        }
        composite.k(serialDesc);
        // The arguments are the mask followed by the values in element index order 0..27. Swapping
        // two arguments of the same type here would silently mix up fields.
        return new ComponentDto(i, id, userId, name, brand, model, price, category, status, bikeId, compatibleBikeIds, tags, lastServiceDate, maxLifespanKm, currentLifespanKm, maxLifespanHours, currentLifespanHours, serviceIntervalKm, currentServiceKm, serviceIntervalHours, currentServiceHours, createdAt, updatedAt, type, maxKm, currentKm, kmSinceLastService, wearPercent, serviceDue);
    }

    @Override
    public final g_2 d() {
        return descriptor;
    }

    @Override
    public final void c(j0_2 encoder, Object obj) {
        ComponentDto value = (ComponentDto) obj;
        l_2.g(value, "value");
        g_2 serialDesc = descriptor;
        j0_2 composite = encoder.a(serialDesc);
        ab.a_2[] childSerializers = ComponentDto.childSerializers;
        // The optional fields are copied to locals first because each is read twice: once in its
        // skip test and once in its write.
        String id = value.id;
        Boolean serviceDue = value.serviceDue;
        Double wearPercent = value.wearPercent;
        String lastServiceDate = value.lastServiceDate;
        List tags = value.tags;
        List compatibleBikeIds = value.compatibleBikeIds;
        String bikeId = value.bikeId;
        Double price = value.price;
        String model = value.model;
        String brand = value.brand;
        // Strings with a false flag go through v and doubles through g. Optional scalars go
        // through q with their serializer and lists through r, matching how b reads each index.
        composite.v(serialDesc, 0, id);
        composite.v(serialDesc, 1, value.userId);
        composite.v(serialDesc, 2, value.name);
        // Optional elements are skipped while they still hold their default value.
        if (composite.y(serialDesc) || brand != null) {
            composite.q(serialDesc, 3, n1_2.a, brand);
        }
        if (composite.y(serialDesc) || model != null) {
            composite.q(serialDesc, 4, n1_2.a, model);
        }
        // When composite.y returns true, the element is written even if its value is null.
        if (composite.y(serialDesc) || price != null) {
            composite.q(serialDesc, 5, t_2.a, price);
        }
        composite.v(serialDesc, 6, value.category);
        composite.v(serialDesc, 7, value.status);
        if (composite.y(serialDesc) || bikeId != null) {
            composite.q(serialDesc, 8, n1_2.a, bikeId);
        }
        // The two list elements are skipped by comparing them with o9.t_2.a through l_2.b, not by
        // the null test used for the scalar elements.
        if (composite.y(serialDesc) || !l_2.b(compatibleBikeIds, o9.t_2.a)) {
            composite.r(serialDesc, 9, childSerializers[9], compatibleBikeIds);
        }
        if (composite.y(serialDesc) || !l_2.b(tags, o9.t_2.a)) {
            composite.r(serialDesc, 10, childSerializers[10], tags);
        }
        if (composite.y(serialDesc) || lastServiceDate != null) {
            composite.q(serialDesc, 11, n1_2.a, lastServiceDate);
        }
        // Elements 12 to 25 are written in descriptor order with no skip test, since their flags
        // are false.
        composite.g(serialDesc, 12, value.maxLifespanKm);
        composite.g(serialDesc, 13, value.currentLifespanKm);
        composite.g(serialDesc, 14, value.maxLifespanHours);
        composite.g(serialDesc, 15, value.currentLifespanHours);
        composite.g(serialDesc, 16, value.serviceIntervalKm);
        composite.g(serialDesc, 17, value.currentServiceKm);
        composite.g(serialDesc, 18, value.serviceIntervalHours);
        composite.g(serialDesc, 19, value.currentServiceHours);
        composite.v(serialDesc, 20, value.createdAt);
        composite.v(serialDesc, 21, value.updatedAt);
        composite.v(serialDesc, 22, value.type);
        composite.g(serialDesc, 23, value.maxKm);
        composite.g(serialDesc, 24, value.currentKm);
        composite.g(serialDesc, 25, value.kmSinceLastService);
        if (composite.y(serialDesc) || wearPercent != null) {
            composite.q(serialDesc, 26, t_2.a, wearPercent);
        }
        if (composite.y(serialDesc) || serviceDue != null) {
            composite.q(serialDesc, 27, f_2.a, serviceDue);
        }
        // Ends the composite opened by encoder.a; every write for this value must come before it.
        composite.w(serialDesc);
    }
}

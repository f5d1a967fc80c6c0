/*
 * Holds one shared polymorphic serializer whose base class is AiRouteOperationDto, passed up to
 * eb.l0_2.
 */
package app.dto;

public final class PolymorphicBaseSerializer extends eb.l0_2 {
    public static final PolymorphicBaseSerializer SERIALIZER = new PolymorphicBaseSerializer(ba.x_2.a(AiRouteOperationDto.class));

    public PolymorphicBaseSerializer(ba.f_2 baseClass) {
        super(baseClass);
    }
}

// Stands for kotlin-reflect's internal TypeParameterDescriptor as the shrunk build names it (uc.f_2).
package uc;

public interface f_2 {
    java.util.List getUpperBounds();
}

package resource.ids;

/**
 * {@code ResourceIds} groups resource ids into one array.
 */
public final class ResourceIds {
    /**
     * final fixes only the array reference; its elements can still be changed.
     */
    public static final int[] ids = {
            2130968854,
            2130968855,
            2130968856,
            2130968857,
    };
}

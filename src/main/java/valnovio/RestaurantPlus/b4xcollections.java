package valnovio.RestaurantPlus;

/**
 * The collections code module. The modules only hold a field of its type.
 */
public class b4xcollections {
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
}

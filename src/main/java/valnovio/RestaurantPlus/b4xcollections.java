package valnovio.RestaurantPlus;

/**
 * The collections code module. The modules only hold a field of its type.
 */
public class b4xcollections {
}

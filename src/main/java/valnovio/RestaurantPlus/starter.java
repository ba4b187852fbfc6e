package valnovio.RestaurantPlus;

/**
 * The service module. Nothing in the app calls it; the modules only hold a field of its type.
 */
public class starter {
}

package result;

/**
 * Marks a host through which activity results are delivered.
 */
public interface ActivityResultRegistryOwner {
}

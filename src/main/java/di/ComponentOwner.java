package di;

/**
 * Something that holds the app's dependency component.
 */
public interface ComponentOwner {
    /**
     * Returned as Object; callers cast it to the type they expect.
     */
    Object generatedComponent();
}

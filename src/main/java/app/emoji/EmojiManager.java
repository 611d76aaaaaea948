package app.emoji;

/**
 * The shared emoji instance that {@link EmojiSpan} looks up before drawing.
 */
public final class EmojiManager {

    /**
     * Created when the class loads, so every getInstance call returns the same object.
     */
    private static final EmojiManager instance = new EmojiManager();

    public static EmojiManager getInstance() {
        return instance;
    }
}

/**
 * Declares an empty class with no members, so it does nothing.
 */
public class Ex_PlayAll {
}

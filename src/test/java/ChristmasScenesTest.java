/*
 * Starts each program through its own start(Stage) on the JavaFX thread, with a real Stage, and
 * checks what it built: drawn canvases, loaded images, playing music and moving snowflakes.
 * Needs a display (xvfb-run) and, without a sound card, the ALSA stand-in in stubs/.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.geometry.Bounds;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.media.MediaPlayer;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each test builds one program through start, then reads its scene graph back on the JavaFX
 * thread. Several tests sleep on the test thread so that transitions and media have time to
 * advance before they are sampled.
 */
class ChristmasScenesTest {

    @BeforeAll
    static void startToolkit() {
        // Platform.startup may run only once per JVM, because a second call throws
        // IllegalStateException, so it sits in a static @BeforeAll. The empty runnable is enough
        // because all later work is queued through onFx.
        Platform.startup(() -> {});
    }

    /**
     * Runs work on the JavaFX thread and blocks the caller until it finishes, for at most 10
     * seconds. An exception from work comes back wrapped in ExecutionException, and a timeout
     * raises TimeoutException, so a hung program fails the test instead of stalling it.
     */
    static <T> T onFx(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        Platform.runLater(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /**
     * The Stage is created inside onFx because a Stage must be built on the JavaFX thread. The
     * program's start must set a scene; otherwise getScene() returns null and the resulting
     * NullPointerException reaches the test through onFx.
     */
    static Parent start(Application app) throws Exception {
        return onFx(() -> {
            Stage stage = new Stage();
            app.start(stage);
            return stage.getScene().getRoot();
        });
    }

    static void assertColor(Color expected, Image image, int x, int y) {
        // Colours are compared by toString, which rounds each channel to 8 bits. A pixel read from
        // a snapshot then matches a named Color even where the raw doubles differ. The message
        // names the pixel as "x,y".
        assertEquals(expected.toString(), image.getPixelReader().getColor(x, y).toString(), x + "," + y);
    }

    /**
     * Only the direct children of root are searched, in their child-list order, which
     * assertSnowStorm relies on.
     */
    static <T extends Node> List<T> children(Parent root, Class<T> type) {
        return root.getChildrenUnmodifiable().stream()
                .filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    static void assertImagesLoaded(Parent root, int count) {
        List<ImageView> views = children(root, ImageView.class);
        assertEquals(count, views.size());
        for (ImageView view : views) {
            // isError is true when the image failed to load, and the message then shows the URL
            // that failed.
            assertFalse(view.getImage().isError(), view.getImage().getUrl());
        }
    }

    /** Where PathTransition has put the flake's centre, in the pane's coordinates. */
    static Point2D centre(Label flake) throws Exception {
        return onFx(() -> {
            // Layout bounds ignore transforms, and localToParent then applies the translation that
            // the transition has set.
            Bounds b = flake.getLayoutBounds();
            return flake.localToParent(b.getCenterX(), b.getCenterY());
        });
    }

    /** Counts the flakes, checks the canvas lies between the two batches, and that some fall. */
    static void assertSnowStorm(Parent root, int behind, int inFront) throws Exception {
        List<Label> flakes = children(root, Label.class);
        assertEquals(behind + inFront, flakes.size());
        List<Node> nodes = root.getChildrenUnmodifiable();
        // Takes the first canvas. This throws if there is none.
        int canvas = nodes.indexOf(children(root, Canvas.class).get(0));
        // With behind = 50, flake 49 must come before the canvas in the child list and flake 50
        // after it. The canvas is therefore painted over the first batch and under the second.
        // behind and inFront must both be at least 1, or get fails.
        assertTrue(nodes.indexOf(flakes.get(behind - 1)) < canvas && canvas < nodes.indexOf(flakes.get(behind)));
        Thread.sleep(1500);
        // A translateY of -30 is taken as the resting start, so any other value shows a flake has
        // moved.
        assertTrue(onFx(() -> flakes.stream().anyMatch(f -> f.getTranslateY() != -30)), "no flake is falling");
    }

    @Test
    void canvasTreeDrawsFoliageAndTrunk() throws Exception {
        CanvasTree app = new CanvasTree();
        start(app);
        // snapshot(null, null) renders the canvas into a new image of the canvas's size.
        Image image = onFx(() -> app.canvas.snapshot(null, null));
        assertColor(Color.GREEN, image, 50, 100);
        assertColor(Color.BROWN, image, 50, 130);
        assertColor(Color.WHITE, image, 150, 100);
    }

    @Test
    void imageTreesShowsBothTrees() throws Exception {
        assertImagesLoaded(start(new ImageTrees()), 2);
    }

    @Test
    void bearStarMusicShowsImagesAndPlaysMusic() throws Exception {
        BearStarMusic app = new BearStarMusic();
        assertImagesLoaded(start(app), 2);
        // mediaPlayer is private, so it is read through reflection after setAccessible.
        Field field = BearStarMusic.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(app);
        // Polls up to 100 times at 100 ms, which is about 10 seconds, for the player to reach
        // PLAYING.
        for (int i = 0; i < 100 && onFx(player::getStatus) != MediaPlayer.Status.PLAYING; i++) {
            Thread.sleep(100);
        }
        assertEquals(MediaPlayer.Status.PLAYING, onFx(player::getStatus));
    }

    @Test
    void snowflakeFallsStraightToTheBottom() throws Exception {
        Label flake = children(start(new Snowflake()), Label.class).get(0);
        Thread.sleep(1500);
        Point2D falling = centre(flake);
        assertEquals(150, falling.getX(), 1);
        // After 1.5 s the flake must be part way down, strictly between y 0 and 200, at x 150
        // within 1.
        assertTrue(falling.getY() > 0 && falling.getY() < 200, "not falling: " + falling);
        Thread.sleep(9500);
        // After about 11 s in total the centre must be within 1 of (150, 200).
        assertEquals(0, centre(flake).distance(150, 200), 1);
    }

    @Test
    void swirlingSnowflakeSwingsAsideAndEndsBelowItsStart() throws Exception {
        List<Label> flakes = children(start(new SnowflakeSwirling()), Label.class);
        assertEquals(1, flakes.size());
        Label flake = flakes.get(0);
        Thread.sleep(1500);
        Point2D swinging = centre(flake);
        // A swirl counts once x has left 150 by more than 5.
        assertTrue(Math.abs(swinging.getX() - 150) > 5, "no swirl: " + swinging);
        Thread.sleep(9500);
        assertEquals(0, centre(flake).distance(150, 200), 1);
    }

    @Test
    void snowStormInForestDrawsTreesBetweenTwoBatchesOfFlakes() throws Exception {
        SnowStormInForest app = new SnowStormInForest();
        Parent root = start(app);
        Image image = onFx(() -> app.canvas.snapshot(null, null));
        assertColor(Color.GREEN, image, 200, 120);
        assertColor(Color.BROWN, image, 200, 170);
        assertColor(Color.BLACK, image, 280, 10);
        assertSnowStorm(root, 50, 50);
    }

    @Test
    void solCanvasForestDrawsTreesAndHouseBesideThePicture() throws Exception {
        Parent root = start(new Sol_CanvasForest());
        assertImagesLoaded(root, 1);
        // The root snapshot covers both the image view and the drawn shapes beside it.
        Image image = onFx(() -> root.snapshot(null, null));
        assertColor(Color.GREEN, image, 50, 100);
        assertColor(Color.DARKRED, image, 130, 330);
        assertColor(Color.BEIGE, image, 60, 370);
        assertColor(Color.LIGHTBLUE, image, 590, 20);
    }

    @Test
    void playAllSwirlingSendsSixHundredFlakes() throws Exception {
        assertSnowStorm(start(new Sol_PlayAll_SnowStormInForestSwirling()), 100, 500);
    }

    @Test
    void playAllHouseShowsTheHouseInTheStorm() throws Exception {
        Parent root = start(new Sol_PlayAll_SnowStormInForestSwirlingHouse());
        assertImagesLoaded(root, 1);
        assertSnowStorm(root, 100, 500);
    }

    @Test
    void playAllCssStylesFlakesFromTheSheetOnTheBlackScene() throws Exception {
        Parent root = start(new Sol_PlayAll_SnowStormInForestSwirlingHouseCss());
        assertImagesLoaded(root, 2);
        // A scene snapshot includes the scene's fill, which a root snapshot would not, so the
        // black corner at (590, 490) is checked here.
        Image scene = onFx(() -> root.getScene().snapshot(null));
        assertColor(Color.BLACK, scene, 590, 490);
        Label flake = children(root, Label.class).get(0);
        // applyCss applies the stylesheet right away, so textFill and font show the sheet's values
        // before the next pulse. The lambda returns null only because onFx needs a Callable.
        onFx(() -> { root.applyCss(); return null; });
        assertEquals(Color.WHITE, flake.getTextFill());
        assertEquals(30, flake.getFont().getSize());
        assertSnowStorm(root, 100, 500);
    }
}

/*
 * Shows a bear picture and a star picture on a 400 by 400 black scene, slides the star back and
 * forth along a diagonal without end, and plays one music file once. The star is added after the
 * bear, so it is drawn over it. Pictures are looked up on the classpath, while the music is read
 * as a file.
 */
import java.io.File;

import javafx.animation.Animation;
import javafx.animation.PathTransition;
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.paint.Color;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.stage.Stage;
import javafx.util.Duration;

public class BearStarMusic extends Application {
    /**
     * Held in a field so the player stays reachable after playMusic returns.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public void start(Stage window) {
        Pane pane = new Pane();
        ImageView bear = createBear();
        ImageView star = createStar();

        animateStar(star);

        pane.getChildren().addAll(bear, star);
        playMusic();

        Scene scene = new Scene(pane, 400, 400, Color.BLACK);
        window.setScene(scene);
        window.setTitle("Image, ImageView, Canvas");
        window.show();
    }

    //---- methods for all involved objects
    private ImageView createBear() {
        ImageView iv = new ImageView("images/bear.png");
        iv.setLayoutX(0);
        iv.setLayoutY(100);
        return iv;
    }

    private ImageView createStar() {
        ImageView star = new ImageView("images/star.gif");
        star.setPreserveRatio(true);
        star.setFitWidth(50);
        star.setTranslateX(100);  //x init star
        star.setTranslateY(-30);  //y init star
        return star;
    }

    private void animateStar(ImageView star) {
        // The line starts at the star's initial translate (100, -30), above the top edge, and ends
        // at (390, 390) near the bottom-right corner. Once the 10 ms delay ends, the transition
        // puts the star's center on this line. An indefinite cycle count with auto reverse makes
        // each 20 second pass run back the other way.
        Path path = new Path(new MoveTo(100, -30), new LineTo(390, 390));

        PathTransition pt = new PathTransition();
        pt.setDuration(Duration.millis(20000));
        pt.setPath(path);
        pt.setDelay(Duration.millis(10));
        pt.setCycleCount(Animation.INDEFINITE);
        pt.setAutoReverse(true);
        pt.setNode(star);
        pt.play();
    }


    void playMusic( ) {
        //the music file is read relative to the working directory
        String path = "music/Winter Evening.mp3";
        Media media = new Media(new File(path).toURI().toString());
        mediaPlayer = new MediaPlayer(media);
        mediaPlayer.play( );
    }

    public static void main(String[] args) {
        launch(args);
    }
}

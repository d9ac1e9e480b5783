/*
 * Drops one white asterisk label down a 300 by 200 black pane in one 10 second fall starting at
 * once. animateSnowflake places the label at (col, -30), adds it to pane, and moves it along a
 * transition from (col, 0) to (col, HEIGHT). For that reason start creates pane before calling it.
 */
import javafx.animation.PathTransition;
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.text.Font;
import javafx.stage.Stage;
import javafx.util.Duration;

public class Snowflake extends Application {

    int WIDTH = 300;
    int HEIGHT = 200;
    Pane pane;

    @Override
    public void start(Stage window) {
        window.setTitle("Snowflake");

        // -------------------------  //set background color
        pane = new Pane();
        pane.setStyle("-fx-background-color: black");

        animateSnowflake(150, 0, 10_000);

        Scene scene = new Scene(pane, WIDTH, HEIGHT);
        window.setScene(scene);
        window.show();
    }

    public void animateSnowflake(int col, int delay, int dur) {
        //---- create snowflake object
        Label snowflake = new Label("*");
        snowflake.setTextFill(Color.WHITE);       //property setter: change color
        snowflake.setFont(new Font("Arial", 30)); //property setter: change size and etc
        snowflake.setTranslateX(col);             //property setter: change x
        snowflake.setTranslateY(-30);             //property setter: change y
        pane.getChildren().add(snowflake);

        //---- create animation object
        Path path = new Path(new MoveTo(col, 0), new LineTo(col, HEIGHT));

        // The cycle count stays at its default of one, so the flake stops with its center on the
        // bottom edge. When the transition starts, it replaces the translate values set above.
        PathTransition pt = new PathTransition();
        pt.setDuration(Duration.millis(dur));   //property setter: change dur
        pt.setPath(path);                       //property setter: setPath
        pt.setDelay(Duration.millis(delay));    //property setter: setDelay
        pt.setNode(snowflake);                  //add this snowflake to PathTransition
        pt.play();
    }

    public static void main(String[] args) {
        launch(args);
    }
}

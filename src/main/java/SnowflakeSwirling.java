/*
 * Drops one white asterisk label from the top of a 300 by 200 black pane in a 10 second fall along
 * a curved path. snowflake builds the label and its transition and takes the route from makePath
 * for the same column. pane must exist before snowflake runs, because the label is added to it.
 */
import javafx.animation.PathTransition;
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.ArcTo;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.text.Font;
import javafx.stage.Stage;
import javafx.util.Duration;

public class SnowflakeSwirling extends Application {
    //Fields, declared in the class body not in a method
    int WIDTH = 300;
    int HEIGHT = 200;
    Pane pane;

    @Override
    public void start(Stage window) {
        //---- screen to be displayed
        window.setTitle("SwirlingSnowflake");
        // -------------------------  //set background color
        pane = new Pane();
        pane.setStyle("-fx-background-color: black");
        snowflake(150, 0, 10_000);
        Scene scene = new Scene(pane, WIDTH, HEIGHT);
        window.setScene(scene);
        window.show();
    }

    public void snowflake(int col, int delay, int dur) {
        //---- create snowflake object
        Label snowflake = new Label("*");
        snowflake.setTextFill(Color.WHITE);       //property setter: change color
        snowflake.setFont(new Font("Arial", 30)); //property setter: change size and etc
        snowflake.setTranslateX(col);             //property setter: change x
        snowflake.setTranslateY(-30);             //property setter: change y
        pane.getChildren().add(snowflake);

        //---- create animation object
        Path path = makePath(col);

        PathTransition pt = new PathTransition();
        pt.setDuration(Duration.millis(dur));   //property setter: change dur
        pt.setPath(path);                       //property setter: setPath
        pt.setDelay(Duration.millis(delay));    //property setter: setDelay
        pt.setNode(snowflake);                  //add this snowflake to PathTransition
        pt.play();
    }

    //two arcs in opposite directions make the snowflake swirl on its way down
    public Path makePath(int col) {
        MoveTo start = new MoveTo(col, 0);
        ArcTo swirl1 = new ArcTo(50, HEIGHT/4, 0, col, HEIGHT/2, false, false);
        ArcTo swirl2 = new ArcTo(50, HEIGHT/4, 0, col, HEIGHT, false, true);
        LineTo end = new LineTo(col, HEIGHT);
        Path path = new Path(start, swirl1, swirl2, end);
        return path;
    }

    public static void main(String[] args) {
        launch(args);
    }
}

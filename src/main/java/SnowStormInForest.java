/*
 * Draws three trees on a canvas over a black pane and sends 100 asterisk labels falling straight
 * down once each, with a random column, delay and speed. Flakes added before the canvas are hidden
 * wherever a tree is painted. The canvas's unpainted area lets them show. makeSnowflakes takes
 * values from the shared generator and hands each set to snowflake, which builds one label and its
 * transition.
 */
import java.util.Random;

import javafx.animation.PathTransition;
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.text.Font;
import javafx.stage.Stage;
import javafx.util.Duration;

public class SnowStormInForest extends Application {

    int WIDTH = 300;
    int HEIGHT = 200;
    Pane pane;
    Canvas canvas;
    Random generator = new Random();

    @Override
    public void start(Stage window) {
        window.setTitle("SnowStorm");

        // -------------------------  //set background color
        pane = new Pane();
        pane.setStyle("-fx-background-color: black");

        canvas = new Canvas(WIDTH, HEIGHT);
        // For (150, 30, 50, 120): fh = 80, foliage spans x 125 to 175, trunk ends at y 150. For
        // (200, 80, 80, 100): the trunk ends at y 180, inside the 200 tall canvas.
        drawTree(canvas, 50, 50, 60, 100);
        drawTree(canvas, 150, 30, 50, 120);
        drawTree(canvas, 200, 80, 80, 100);
        makeSnowflakes(50);                  //these fall behind the trees
        pane.getChildren().add(canvas);
        makeSnowflakes(50);                  //these fall in front of the trees

        Scene scene = new Scene(pane, Color.BLACK);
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
        Path path = new Path(new MoveTo(col, 0), new LineTo(col, HEIGHT));

        // The path runs from (col, 0) to (col, HEIGHT). With the default single cycle, each flake
        // falls once and stays at the end. Until its delay passes, it waits at translate (col,
        // -30).
        PathTransition pt = new PathTransition();
        pt.setDuration(Duration.millis(dur));   //property setter: change dur
        pt.setPath(path);                       //property setter: setPath
        pt.setDelay(Duration.millis(delay));    //property setter: setDelay
        pt.setNode(snowflake);                  //add this snowflake to PathTransition
        pt.play();
    }

    public void makeSnowflakes(int numSnowflakes) {
        for (int i = 0; i < numSnowflakes; i++) {
                // nextInt(origin, bound) includes origin, excludes bound, and throws unless origin
                // is below bound, so WIDTH must exceed 20. Here it gives columns 10 to 289, delays
                // 100 to 9999 ms and falls of 2500 to 9999 ms.
                int column = generator.nextInt(10, WIDTH - 10);        //random start column
                int delay = generator.nextInt(100, 10_000);            //random start delay
                int duration = generator.nextInt(2500, 10_000);        //random fall duration
                snowflake(column, delay, duration);
        }
    }

    public void drawTree(Canvas myCanvas, int x, int y, int w, int h) {

        GraphicsContext gc = myCanvas.getGraphicsContext2D();

        int fh = 2 * h / 3;   //foliage height
        gc.setFill(Color.GREEN);
        gc.fillPolygon(new double[]{x - w / 2, x, x + w / 2},   //polygon x's: left, middle, right
                new double[]{y + fh, y, y + fh},    //polygon y's
                3);

        gc.setFill(Color.BROWN);
        gc.fillPolygon(new double[]{x - w / 8, x - w / 8, x + w / 8, x + w / 8},  //polygon x's
                new double[]{y + fh, y + h, y + h, y + fh},     //polygon y's
                4);                       //four pts of polygon
    }

    public static void main(String[] args) {
        launch(args);
    }
}

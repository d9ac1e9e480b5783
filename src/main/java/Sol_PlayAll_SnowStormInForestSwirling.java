/*
 * Paints ten trees on a 600 by 500 canvas over a black pane and sends 600 asterisk labels down
 * curved paths, each falling once with a random column, delay and speed. The first 100 are added
 * before the canvas, so painted trees hide them, and the other 500 are drawn over everything.
 * makeSnowflakes picks the values, snowflake builds each label and transition, and makePath gives
 * the two-arc route, all sized by WIDTH and HEIGHT. The scene takes its size from the pane.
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
import javafx.scene.shape.ArcTo;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.text.Font;
import javafx.stage.Stage;
import javafx.util.Duration;

public class Sol_PlayAll_SnowStormInForestSwirling extends Application {

    int WIDTH = 600;
    int HEIGHT = 500;
    Pane pane;
    Canvas canvas;
    public Random generator = new Random();

    @Override
    public void start(Stage window) {
        window.setTitle("SnowStorm in Forest");


        // -------------------------
        pane = new Pane();
        pane.setStyle("-fx-background-color: black");

        canvas = new Canvas(WIDTH, HEIGHT);
        //draw Trees
        for(int i=1; i<=10; i++){
            // Tree i sits at (50 + 50i, 50 + 20i) with width 60 + 10i and height 100 + 10i. For i
            // = 10 this is (550, 250, 160, 200): the foliage spans x 470 to 630, so its part past
            // 600 falls outside the canvas and is not shown.
            drawTree(canvas, 50+50*i, 50+20*i, 60+10*i, 100+10*i);
        }

        makeSnowflakes(100);                 //these fall behind the trees
        pane.getChildren().add(canvas);
        makeSnowflakes(500);                 //these fall in front of the trees

        Scene scene = new Scene(pane);
        window.setScene(scene);
        window.show();
    }
    //-----------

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
        // With HEIGHT 500, the arcs run from (col, 0) to (col, 250) and on to (col, 500). Each is
        // half an ellipse with radii 50 across and 125 down.
        ArcTo swirl1 = new ArcTo(50, HEIGHT/4, 0, col, HEIGHT/2, false, false);
        ArcTo swirl2 = new ArcTo(50, HEIGHT/4, 0, col, HEIGHT, false, true);
        LineTo end = new LineTo(col, HEIGHT);
        Path path = new Path(start, swirl1, swirl2, end);
        return path;
    }

    public void makeSnowflakes(int numSnowflakes) {
        for (int i = 0; i < numSnowflakes; i++) {
                // Gives columns 10 to 589, delays 100 to 9999 ms and falls of 2500 to 9999 ms; the
                // upper bounds are excluded.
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

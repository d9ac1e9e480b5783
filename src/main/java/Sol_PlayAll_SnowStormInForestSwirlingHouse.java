/*
 * Paints twelve trees on a 600 by 500 canvas, puts a house picture on the black pane, and sends
 * 600 asterisk labels down curved paths that repeat without end. Stacking follows the order of
 * adding: picture, first 100 flakes, canvas, then 500 flakes. The picture and early flakes
 * therefore show only where no tree is painted. makeSnowflakes feeds values from the shared
 * generator to snowflake, which builds each label and transition and takes its route from
 * makePath.
 */
import java.util.Random;

import javafx.animation.Animation;
import javafx.animation.PathTransition;
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.ArcTo;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.text.Font;
import javafx.stage.Stage;
import javafx.util.Duration;

public class Sol_PlayAll_SnowStormInForestSwirlingHouse extends Application {

    int WIDTH = 600;
    int HEIGHT = 500;
    Pane pane;
    Canvas canvas;
    Random generator = new Random();

    @Override
    public void start(Stage window) {
        window.setTitle("MySnowStorm in Forest");

        // -------------------------
        pane = new Pane();
        pane.setStyle("-fx-background-color: black");

        canvas = new Canvas(WIDTH, HEIGHT);
        //-------------> draw tree house
        //Step 1: draw tree
        drawTree(canvas, 150, 400, 60, 100);
        drawTree(canvas, 50, 400, 80, 100);
        for(int i=1; i<=10; i++){
            drawTree(canvas, 50+50*i, 50+20*i, 60+10*i, 100+10*i);
        }
        //Step 2:draw house
        ImageView ivHouse = makeHouseImageView();
        pane.getChildren().add(ivHouse);              //added before the canvas, so it lies behind the trees
        //<---------

        makeSnowflakes(100);                 //these fall behind the trees
        pane.getChildren().add(canvas);

        makeSnowflakes(500);                 //these fall in front of the trees


        Scene scene = new Scene(pane);
        window.setScene(scene);
        window.show();
    }
    //---------

    public ImageView makeHouseImageView() {
        // Loaded from the classpath and scaled to 200 wide with its ratio kept. It is placed only
        // through its translate values, so its top left sits at (20, 250).
        ImageView iv = new ImageView("images/MyHouse.png");
        iv.setPreserveRatio(true);
        iv.setFitWidth(200);
        iv.setTranslateX(20);  //x init house
        iv.setTranslateY(250);  //y init house
        return iv;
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

        // The delay applies only before the first cycle. After each fall the flake starts again at
        // the top at once, jumping back rather than rising.
        PathTransition pt = new PathTransition();
        pt.setDuration(Duration.millis(dur));   //property setter: change dur
        pt.setPath(path);                       //property setter: setPath
        pt.setDelay(Duration.millis(delay));    //property setter: setDelay
        pt.setCycleCount(Animation.INDEFINITE); //repeat forever
        pt.setNode(snowflake);                  //add this snowflake to PathTransition
        pt.play();
    }

    //two arcs in opposite directions make the snowflake swirl on its way down
    public Path makePath(int col) {
        MoveTo start = new MoveTo(col, 0);
        // With HEIGHT 500, each arc covers 250 pixels down with radii 50 across and 125 down,
        // ending at (col, 250) and then (col, 500).
        ArcTo swirl1 = new ArcTo(50, HEIGHT/4, 0, col, HEIGHT/2, false, false);
        ArcTo swirl2 = new ArcTo(50, HEIGHT/4, 0, col, HEIGHT, false, true);
        LineTo end = new LineTo(col, HEIGHT);
        Path path = new Path(start, swirl1, swirl2, end);
        return path;
    }

    public void makeSnowflakes(int numSnowflakes) {
        for (int i = 0; i < numSnowflakes; i++) {
            // Gives columns 10 to 589, delays 100 to 9999 ms and falls of 2500 to 9999 ms; nextInt
            // throws unless origin is below bound.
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

/*
 * Opens a window sized to a 300 by 250 canvas, on which drawTree paints one tree: a green triangle
 * over a brown trunk.
 */
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class CanvasTree extends Application {

    int WIDTH = 300;
    int HEIGHT = 250;
    GridPane pane;
    Canvas canvas;

    @Override
    public void start(Stage window) {
        window.setTitle("Draw Tree on Canvas");

        pane = new GridPane();
        canvas = new Canvas(WIDTH, HEIGHT);
        drawTree(canvas, 50, 50, 60, 100);
        pane.add(canvas, 0, 0);

        Scene scene = new Scene(pane);
        window.setScene(scene);
        window.show();
    }

    /**
     * The apex is at (x, y), the foliage is w wide and two thirds of h tall, and the trunk is a
     * quarter of w wide below it, all in integer arithmetic. For (50, 50, 60, 100): fh = 66,
     * corners (20, 116), (50, 50), (80, 116), and the trunk spans x 43 to 57 and y 116 to 150.
     */
    public void drawTree(Canvas myCanvas, int x, int y, int w, int h) {
        GraphicsContext gc = myCanvas.getGraphicsContext2D();

        double fh = 2*h/3;   //foliage height
        gc.setFill(Color.GREEN);
        gc.fillPolygon(new double[] {x-w/2, x,       x+w/2},   //polygon x's: left, middle, right
                       new double[] {y+fh,  y,       y+fh},    //polygon y's
                       3);

        gc.setFill(Color.BROWN);
        gc.fillPolygon(new double[] {x-w/8, x+w/8, x+w/8, x-w/8},  //polygon x's
                       new double[] {y+fh,  y+fh,  y+h,   y+h},     //polygon y's
                       4);                       //four pts of polygon
    }

    public static void main(String[] args) {
        launch(args);
    }
}

/*
 * Paints ten trees and a simple house on a 600 by 550 canvas in the left cell of a light blue
 * grid. It shows a house picture, 200 wide, in the cell to the right, which fills the rest of the
 * 800 wide scene. The trees are drawn first, so the house covers them where they overlap.
 */
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class Sol_CanvasForest extends Application {

    int WIDTH = 800;
    int HEIGHT = 550;
    int TREE = 10;
    GridPane pane;
    public Canvas canvas;

    @Override
    public void start(Stage window) {
        window.setTitle("Draw Trees and a House");

        // -------------------------  //set background color
        pane = new GridPane();
        pane.setStyle("-fx-background-color: lightblue");

        canvas = new Canvas(WIDTH - 200, HEIGHT);   //200 is for house Image
        pane.add(canvas, 0, 0);
        drawTree(canvas, 50, 50, 60, 100);
        // Trees 2 to 10 each sit further right and lower and are larger. For i = 10 the call is
        // (500, 150, 160, 200): the foliage spans x 420 to 580 and the trunk ends at y 350.
        for (int i = 2; i <= TREE; i++) {
            drawTree(canvas, 50*i, 50+10*i, 60+10*i, 100+10*i);
        }
        drawHouse(canvas, 50, 300, 160, 200);

        //Image of house
        ImageView ivHouse = new ImageView("images/Xmas house.gif");
        ivHouse.setFitWidth(200);    //width is fixed, height follows the ratio to avoid distortion
        ivHouse.setPreserveRatio(true);
        pane.add(ivHouse, 1, 0);

        Scene scene = new Scene(pane, WIDTH, HEIGHT);
        window.setScene(scene);
        window.show();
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

    /**
     * The roof fills the top quarter of h and the wall the lower three quarters. The door and
     * windows are filled after the wall so they paint over it. For (50, 300, 160, 200): roof (50,
     * 350), (130, 300), (210, 350); wall 160 by 150 at (50, 350); door 32 by 66 at (114, 434);
     * windows 26 by 40 at (70, 400) and (164, 400).
     */
    public void drawHouse(Canvas myCanvas, int x, int y, int w, int h) {
        GraphicsContext gc = myCanvas.getGraphicsContext2D();

        //Step 1: roof is a triangle
        gc.setFill(Color.DARKRED);
        double[] roofX = {x, x + w / 2.0, x + w};  //Div by 2.0 keeps the fraction
        double[] roofY = {y + h / 4, y, y + h / 4};
        gc.fillPolygon(roofX, roofY, 3);

        //Step 2: wall is a rectangle
        gc.setFill(Color.BEIGE);
        gc.fillRect(x, y + h / 4, w, h * 3 / 4);

        //Step 3: door is a rectangle
        gc.setFill(Color.SADDLEBROWN);
        int doorW = w / 5;
        int doorH = h / 3;
        gc.fillRect(x + w / 2 - doorW / 2, y + h - doorH, doorW, doorH);

        //Step 4: L and R windows are two rectangles
        gc.setFill(Color.LIGHTBLUE);
        int winW = w / 6;
        int winH = h / 5;
        gc.fillRect(x + w / 8, y + h / 2, winW, winH);
        gc.fillRect(x + w - w / 8 - winW, y + h / 2, winW, winH);
    }

    public static void main(String[] args) {
        launch(args);
    }

}

/*
 * Shows one picture twice on an 800 by 700 pane: once at its natural size at (10, 10), and once
 * shrunk to 100 wide and turned a quarter turn near (600, 400).
 */
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

public class ImageTrees extends Application {

    int WIDTH = 800;
    int HEIGHT = 700;
    Pane pane;
    Image xmasTree;
    ImageView iv;

    @Override
    public void start(Stage window) {
        window.setTitle("ImageTrees");

        pane = new Pane();

        xmasTree = new Image("images/XMAS-TREE.jpg");
        iv = new ImageView(xmasTree);
        iv.setLayoutX(10);   //set the top left corner
        iv.setLayoutY(10);
        pane.getChildren().add(iv);

        // iv now refers to the second view; the first stays in the pane. The rotation pivots on
        // the view's center, so the turned picture does not start exactly at the layout corner set
        // below.
        iv = new ImageView("images/XMAS-TREE.jpg");
        iv.setPreserveRatio(true);
        iv.setFitWidth(100);
        iv.setRotate(90);
        iv.setLayoutX(600);   //set the top left corner
        iv.setLayoutY(400);
        pane.getChildren().add(iv);

        Scene scene = new Scene(pane, WIDTH, HEIGHT);
        window.setScene(scene);
        window.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}

/*
 * Paints a forest scene once onto a canvas, places a house and a moon image, then animates "*"
 * labels that fall forever along swirling paths. Layering depends only on the order nodes are
 * added to the pane, so start must add the first snowflake batch before the images and canvas and
 * the second batch after them. The flakes' size and colour come from the "snowflake" style class
 * in the stylesheet.
 */
import java.util.Random;

import javafx.animation.PathTransition;
import javafx.animation.Timeline;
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
import javafx.stage.Stage;
import javafx.util.Duration;

public class Sol_PlayAll_SnowStormInForestSwirlingHouseCss extends Application
{	
	int WIDTH = 600;
	int HEIGHT = 500;
	Pane pane;
	Canvas canvas;
	
	// you can use *.nextInt throughout your code by calling generator
	public Random generator = new Random();
	
	public void start(Stage window)
	{
		window.setTitle("MySnowStorm in Forest");
		pane = new Pane();
		pane.setId("SnowStorm");
		canvas = new Canvas(WIDTH, HEIGHT);
		
		drawTree(canvas, 150, 400, 60, 100);
		drawTree(canvas, 50, 400, 80, 100);

		// bigger trees peeking above house
		for (int i = 1; i <= 10; i++)
		{
			// Each tree grows and moves down-right with i: i=1 gives x=100, y=70, w=70, h=110,
			// while i=10 gives x=550, y=250, w=160, h=200.
			drawTree(canvas, 50 + 50*i, 50 + 20*i, 60 + 10*i, 100 + 10*i);
		}

		ImageView ivHouse = makeHouseImageView();
		ImageView ivMoon = makeMoonImageView();
		
		// these snowflakes end up behind the house, moon and trees
		addSnowflakes(100);
		
		// The canvas goes in last of these three, so its trees cover the house and moon.
		pane.getChildren().addAll(ivHouse, ivMoon, canvas);

		// these snowflakes fall in front of everything
		addSnowflakes(500);
		
		Scene scene = new Scene(pane, Color.BLACK);
		scene.getStylesheets().add("snowstorm.css");
		window.setScene(scene);
		window.show();
	}

	
	public ImageView makeHouseImageView()
	{
		ImageView iv = new ImageView("images/MyHouse.png");
		iv.setPreserveRatio(true);
		iv.setFitWidth(200);		
		iv.setTranslateX(20);
		iv.setTranslateY(250);
		return iv;
	}
	
	public ImageView makeMoonImageView()
	{
		ImageView iv = new ImageView("images/moon.gif");
		iv.setPreserveRatio(true);
		
		// will constrain height/width to stay within w or h
		iv.setFitWidth(540);
		// With the ratio preserved, the image is scaled to fit inside a 540 by 400 box.
		iv.setFitHeight(400);
		
		iv.setTranslateX(300);
		iv.setTranslateY(-150);
		return iv;
	}
	
	
	public void snowflake(int col, int delay, int dur)
	{
		Label snowflake = new Label("*");
		
		// size, color in css		
		snowflake.getStyleClass().add("snowflake"); // css
		snowflake.setTranslateX(col);
		// Until the delay runs out, the label waits above the visible area; after that, the
		// transition drives its translation.
		snowflake.setTranslateY(-30);
		pane.getChildren().add(snowflake);
		
		Path path = makePath(col);
		
		PathTransition pt = new PathTransition();
		pt.setDuration(Duration.millis(dur));
		pt.setPath(path);
		// The delay applies only before the first cycle, and later cycles restart at once.
		pt.setDelay(Duration.millis(delay));
		pt.setCycleCount(Timeline.INDEFINITE);
		pt.setNode(snowflake);
		pt.play();
	}	
	
	// the snow falls along two swirling arcs
	public Path makePath(int col)
	{
		MoveTo start = new MoveTo(col, 0);
		// Radius 125 is half of the 250-pixel chord, so each arc is a half-ellipse. The second
		// arc's opposite sweep flag bends it the other way, tracing an S from y=0 to y=500.
		ArcTo swirl1 = new ArcTo(50, HEIGHT/4, 0, col, HEIGHT/2, false, false);
		ArcTo swirl2 = new ArcTo(50, HEIGHT/4, 0, col, HEIGHT, false, true);
		LineTo end = new LineTo(col, HEIGHT);
		
		Path path = new Path(start, swirl1, swirl2, end); // vararg
		return path;				
	}
	
	
	public void addSnowflakes(int numSnowflakes)
	{
		for (int i=0; i < numSnowflakes; i++)
		{
			// offset so snow doesn't start at very edge of screen
			int column = generator.nextInt(10, WIDTH - 10); 			
			int delay = generator.nextInt(100, 10000); 
			int duration = generator.nextInt(2500, 10000); 
			snowflake(column, delay, duration);
		}
	}	
	
	public void drawTree(Canvas myCanvas, int x, int y, int w, int h)
	{		
		GraphicsContext gc = myCanvas.getGraphicsContext2D();

		// draw a triangle for foliage and a rect for the tree trunk
		
		int fh = 2*h/3;  // height of the foliage	
		gc.setFill(Color.GREEN);
		gc.fillPolygon(new double[] {x-w/2, x, x+w/2}, new double[] {y+fh, y, y+fh}, 3);
		
		// trunk
		gc.setFill(Color.BROWN);
		// The trunk is w/4 wide and centred on x.
		gc.fillPolygon(new double[] {x-w/8, x-w/8, x+w/8, x+w/8}, new double[] {y+fh, y+h, y+h, y+fh}, 4);
	}
	
	public static void main(String args[])
	{
		launch(args);
	}
}

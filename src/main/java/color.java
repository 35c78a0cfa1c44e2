/*
 * A Processing sketch that shows two colour pickers, an RGB square with a blue bar and an HSB
 * square with a brightness bar, plus ring markers for the current values. setup builds the fixed
 * shapes and draw rebuilds the state-dependent ones every frame. mouseMoved turns a pointer inside
 * the RGB square or the blue bar into new R, G or B values. recalcHSB then derives H, S and V from
 * them, and those values place the HSB markers.
 */
import processing.core.PApplet;
import processing.core.PShape;

public class color extends PApplet
{
	/**
	 * R, G, B run 0 to 255. After recalcHSB, H is 0 to 360 degrees, S is 0 to 1 and V is 0 to 255.
	 */
	PShape rgRect, bRect, hsRect, vRect, hsIndicator, vIndicator, bIndicator;
	float currentR, currentG, currentB;
	float currentH, currentS, currentV;

	public void settings()
	{
		size(600, 600, P2D);
	}

	public void setup()
	{
		// Built once because it reads no state: black on the left to full blue on the right, in
		// the default RGB mode.
		bRect = createShape();
		bRect.beginShape();
		bRect.noStroke();
		bRect.fill(0f, 0f, 0f);
		bRect.vertex(0f, 0f);
		bRect.vertex(0f, 50f);
		bRect.fill(0f, 0f, 255f);
		bRect.vertex(250f, 50f);
		bRect.vertex(250f, 0f);
		bRect.endShape(CLOSE);

		// Set before the ellipses are created so they take this stroke colour.
		stroke(255f, 127f, 127f);
		hsIndicator = createShape(ELLIPSE, 0f, 0f, 25f, 25f);
		hsIndicator.setStrokeWeight(2f);
		hsIndicator.setFill(false);

		vIndicator = createShape(ELLIPSE, 0f, 0f, 25f, 25f);
		vIndicator.setStrokeWeight(2f);
		vIndicator.setFill(false);

		bIndicator = createShape(ELLIPSE, 0f, 0f, 25f, 25f);
		bIndicator.setStrokeWeight(2f);
		bIndicator.setFill(false);

		currentR = 0f;
		currentG = 0f;
		currentB = 0f;
		currentH = 0f;
		currentS = 0f;
		currentV = 100f;
	}

	public void draw()
	{
		background(0);

		// Colour mode persists between frames and the previous frame ended in HSB, so RGB must be
		// restored before the RGB fills.
		colorMode(RGB, 255f, 255f, 255f);

		// Rebuilt each frame because every corner carries currentB; red grows upward and green
		// grows rightward.
		rgRect = createShape();
		rgRect.beginShape();
		rgRect.noStroke();
		rgRect.fill(255f, 0f, currentB);
		rgRect.vertex(0f, 0f);
		rgRect.fill(0f, 0f, currentB);
		rgRect.vertex(0f, 250f);
		rgRect.fill(0f, 255f, currentB);
		rgRect.vertex(250f, 250f);
		rgRect.fill(255f, 255f, currentB);
		rgRect.vertex(250f, 0f);
		rgRect.endShape(CLOSE);

		shape(rgRect, 10f, 10f);
		shape(bRect, 10f, 400f);

		colorMode(HSB, 100f, 100f, 255f);

		// Saturation is 0 along the bottom edge and 100 along the top, with hue stepping by 100/7
		// every 250/7 pixels.
		hsRect = createShape();
		hsRect.beginShape();
		hsRect.noStroke();
		hsRect.fill(0f, 100f, currentV);
		hsRect.vertex(0f, 0f);
		hsRect.fill(0f, 0f, currentV);
		hsRect.vertex(0f, 250f);
		hsRect.fill(14.285715f, 0f, currentV);
		hsRect.vertex(35.714287f, 250f);
		hsRect.fill(28.57143f, 0f, currentV);
		hsRect.vertex(71.42857f, 250f);
		hsRect.fill(42.857143f, 0f, currentV);
		hsRect.vertex(107.14286f, 250f);
		hsRect.fill(57.14286f, 0f, currentV);
		hsRect.vertex(142.85715f, 250f);
		hsRect.fill(71.42857f, 0f, currentV);
		hsRect.vertex(178.57143f, 250f);
		hsRect.fill(85.71429f, 0f, currentV);
		hsRect.vertex(214.28572f, 250f);
		hsRect.fill(100f, 0f, currentV);
		hsRect.vertex(250f, 250f);
		hsRect.fill(360f, 100f, currentV);
		hsRect.vertex(250f, 0f);
		hsRect.fill(85.71429f, 100f, currentV);
		hsRect.vertex(214.28572f, 0f);
		hsRect.fill(71.42857f, 100f, currentV);
		hsRect.vertex(178.57143f, 0f);
		hsRect.fill(57.14286f, 100f, currentV);
		hsRect.vertex(142.85715f, 0f);
		hsRect.fill(42.857143f, 100f, currentV);
		hsRect.vertex(107.14286f, 0f);
		hsRect.fill(28.57143f, 100f, currentV);
		hsRect.vertex(71.42857f, 0f);
		hsRect.fill(14.285715f, 100f, currentV);
		hsRect.vertex(35.714287f, 0f);
		hsRect.fill(0f, 100f, currentV);
		hsRect.vertex(0f, 0f);
		hsRect.endShape(CLOSE);

		shape(hsRect, 300f, 10f);

		vRect = createShape();
		vRect.beginShape();
		vRect.noStroke();
		vRect.fill(0f, 0f, 0f);
		vRect.vertex(0f, 0f);
		vRect.vertex(0f, 50f);
		vRect.fill(0f, 0f, 255f);
		vRect.vertex(250f, 50f);
		vRect.vertex(250f, 0f);
		vRect.endShape(CLOSE);

		shape(vRect, 300f, 400f);

		// For example, H=180 and S=0.5 give x=300+125=425 and y=10+125=135.
		shape(hsIndicator, 300f + currentH/360f*250f, 10f + (1f - currentS)*250f);
		// A y of 425 is the vertical middle of the bars drawn from 400 to 450.
		shape(vIndicator, 300f + currentV/255f*250f, 425f);
		shape(bIndicator, 10f + currentB/255f*250f, 425f);
	}

	public void mouseMoved()
	{
		// Strict bounds; for example, mouseX=135 gives B=125/250*255=127.5.
		if(
			mouseX > 10 && mouseX < 260  &&
			mouseY > 400 && mouseY < 450
		)
		{
			currentB = (mouseX-10)/250f*255f;
			recalcHSB();
			redraw();
		}

		if(
			mouseX > 10 && mouseX < 260  &&
			mouseY > 10 && mouseY < 260
		)
		{
			currentG = (mouseX-10)/250f*255f;
			// mouseY=10 gives R=255 and mouseY=260 gives R=0, matching red at the top of the
			// square.
			currentR = (260-mouseY)/250f*255f;

			recalcHSB();
			redraw();
		}
	}

	public void recalcHSB()
	{
		// V is the mean of the channels; for example, R=255, G=0, B=0 gives V=85, S=1 and
		// H=atan2(0,510)=0.
		currentV = (currentR + currentG + currentB)/3f;
		currentS = 1 - (min(currentR, currentG, currentB))/currentV;
		// hue from the RGB components, converted from radians to degrees
		currentH = (atan2(sqrt(3)*(currentG-currentB), currentR -currentG + (currentR -currentB)))*180/PI;
		if(currentH < 0) currentH += 360;
		println("HSB: {" + currentH + ", " + currentS + ", " + currentV + "}");
	}

	static public void main(String[] passedArgs)
	{
		// The sketch class name goes first and any passed arguments follow it.
		String[] appletArgs = new String[] { "color" };
		if (passedArgs != null)
			PApplet.main(concat(appletArgs, passedArgs));
		else
			PApplet.main(appletArgs);
	}
}

/*
 * Tests a Processing colour-picker sketch by starting one shared instance in a real window,
 * driving it with synthetic mouse-move events and reading its picked RGB and HSB fields. Each move
 * waits for more frames so the event is handled before asserting. Tests share the sketch, so each
 * positions the pointer itself first.
 */
import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;
import processing.core.PShape;
import processing.event.MouseEvent;

public class ColorTest
{
	static color sketch;

	@BeforeClass
	public static void start() throws InterruptedException
	{
		sketch = new color();
		PApplet.runSketch(new String[] { "color" }, sketch);
		waitFor(() -> sketch.frameCount > 3);
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException
	{
		// Polls every 20 ms and gives up silently after 20 seconds, so a timeout only shows as a
		// failed assertion afterwards.
		long end = System.currentTimeMillis() + 20000;
		while(!done.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(20);
	}

	static void move(int x, int y) throws InterruptedException
	{
		int frame = sketch.frameCount;
		sketch.postEvent(new MouseEvent(null, 0, MouseEvent.MOVE, 0, x, y, PApplet.LEFT, 0));
		// Two frames past the snapshot give the posted event time to be handled in a draw cycle.
		waitFor(() -> sketch.frameCount > frame + 2);
	}

	static float[] picked()
	{
		return new float[] { sketch.currentR, sketch.currentG, sketch.currentB, sketch.currentH, sketch.currentS, sketch.currentV };
	}

	static void assertHSB(float h, float s, float v, color c)
	{
		assertEquals(h, c.currentH, 0.01f);
		assertEquals(s, c.currentS, 0.01f);
		assertEquals(v, c.currentV, 0.01f);
	}

	@Test
	public void startDrawsTheWindow()
	{
		assertTrue(sketch.frameCount > 3);
		assertEquals(600, sketch.width);
		assertEquals(600, sketch.height);
	}

	@Test
	public void redGreenSquarePicksTheColourUnderThePointer() throws InterruptedException
	{
		// Sets blue from the bar first, so earlier tests' blue does not leak into this pick.
		move(11, 425);
		move(20, 20);
		assertEquals(244.8f, sketch.currentR, 0.01f);
		assertEquals(10.2f, sketch.currentG, 0.01f);
		assertHSB(1.9f, 0.99f, 85.34f, sketch);
	}

	@Test
	public void blueBarSetsBlueFromX() throws InterruptedException
	{
		move(20, 20);
		move(135, 425);
		assertEquals(127.5f, sketch.currentB, 0.01f);
		assertHSB(330f, 0.92f, 127.5f, sketch);
		// the hue/saturation square is drawn at that value: its top left corner is red at V
		PShape hs = sketch.hsRect;
		int frame = sketch.frameCount;
		waitFor(() -> sketch.frameCount > frame);
		assertEquals(127.5f, hs.getFill(0) >> 16 & 0xff, 1f);
	}

	@Test
	public void movingOutsideTheFieldsChangesNothing() throws InterruptedException
	{
		move(250, 250);
		float[] before = picked();
		move(280, 300);
		// Zero tolerance: every one of the six fields must be unchanged exactly.
		assertArrayEquals(before, picked(), 0f);
	}

	@Test
	public void recalcHSBGivesHueSaturationAndValue()
	{
		// Rows are R, G, B, then expected hue in degrees, saturation 0 to 1 and value as the RGB
		// mean, e.g. 255,255,0 gives 170.
		float[][] cases = {
			{ 255, 0, 0, 0, 1, 85 }, { 255, 255, 0, 60, 1, 170 }, { 0, 255, 0, 120, 1, 85 },
			{ 0, 255, 255, 180, 1, 170 }, { 0, 0, 255, 240, 1, 85 }, { 255, 0, 255, 300, 1, 170 },
			{ 100, 100, 100, 0, 0, 100 } };
		color c = new color();
		for(float[] k : cases)
		{
			c.currentR = k[0];
			c.currentG = k[1];
			c.currentB = k[2];
			c.recalcHSB();
			assertHSB(k[3], k[4], k[5], c);
		}
	}
}

import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;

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
		long end = System.currentTimeMillis() + 20000;
		while(!done.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(20);
	}

	@Test
	public void startDrawsTheWindow()
	{
		assertTrue(sketch.frameCount > 3);
		assertEquals(600, sketch.width);
		assertEquals(600, sketch.height);
	}
}

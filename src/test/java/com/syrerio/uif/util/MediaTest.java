/*
 * Checks the image utilities: UFImageLoader caches images from the class path and can fall back to
 * a default, XPMImage turns named and hex colours into pixels and closes files it reads, and
 * GIFEncoder output reads back through ImageIO with every pixel intact.
 */
package com.syrerio.uif.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class MediaTest
{
    @Test
    void imagesLoadFromTheClassPathOnceAndFallBackToTheDefault()
    {
        Image error = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/error.gif");
        assertNotNull(error);
        // A second request returns the same instance, so loaded images are cached by path.
        assertSame(error, UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/error.gif"));
        assertNull(UFImageLoader.getImage("/no/such.gif"));
        // With the second argument true, a missing path yields the question image instead of null.
        assertSame(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/question.gif"),
                   UFImageLoader.getImage("/no/such.gif", true));
    }

    @Test
    void xpmColoursByNameAndHexBecomePixels()
    {
        // The header "3 1 3 1" means 3 wide, 1 high, 3 colours, 1 character per pixel; the row
        // "ab." uses each colour once.
        String xpm = "/* XPM */\nstatic char *t[] = {\n\"3 1 3 1\",\n"
                   + "\"a c NavyBlue\",\n\"b c #f80\",\n\". c None\",\n\"ab.\"\n};\n";
        ImageIcon icon = new XPMImage(xpm.getBytes(StandardCharsets.US_ASCII)).asImageIcon();
        // Drawing into an ARGB buffer lets the test read pixels back as ints.
        BufferedImage img = new BufferedImage(3, 1, BufferedImage.TYPE_INT_ARGB);
        img.getGraphics().drawImage(icon.getImage(), 0, 0, null);
        assertEquals(new Color(0, 0, 128).getRGB(), img.getRGB(0, 0));
        // The short form "#f80" doubles each digit: f to 255, 8 to 136, 0 to 0.
        assertEquals(new Color(255, 136, 0).getRGB(), img.getRGB(1, 0));
        // "None" is transparent, so the top alpha byte is 0.
        assertEquals(0, img.getRGB(2, 0) >>> 24);

        // Here '/' and '*' are pixel keys and a comment line sits among the strings, so comments
        // may be stripped only outside quotes.
        String slashes = "/* XPM */\nstatic char *s[] = {\n\"2 1 2 1\",\n"
                       + "\"/ c #ff0000\",\n\"* c #0000ff\",\n/* pixels */\n\"/*\"\n};\n";
        icon = new XPMImage(slashes.getBytes(StandardCharsets.US_ASCII)).asImageIcon();
        // Both new pixels are opaque, so drawing over the old buffer leaves no trace of the first
        // image.
        img.getGraphics().drawImage(icon.getImage(), 0, 0, null);
        assertEquals(Color.RED.getRGB(), img.getRGB(0, 0), "'/' and '*' are pixels inside strings");
        assertEquals(Color.BLUE.getRGB(), img.getRGB(1, 0));
    }

    @Test
    void xpmFilesAreClosedOnceRead(@org.junit.jupiter.api.io.TempDir java.nio.file.Path dir) throws Exception
    {
        java.io.File file = java.nio.file.Files.writeString(dir.resolve("dot.xpm"),
            "/* XPM */\nstatic char *d[] = {\n\"1 1 1 1\",\n\"a c #ff0000\",\n\"a\"\n};\n").toFile();
        // Counts the process's open descriptors through /proc/self/fd; 50 reads with fewer than 25
        // new descriptors allows slack but fails if each read kept one.
        java.io.File fds = new java.io.File("/proc/self/fd");
        int open = fds.list().length;
        for (int i = 0; i < 50; i++)
            new XPMImage(file);
        assertTrue(fds.list().length - open < 25, "no file handle is left open per image");
    }

    @Test
    void gifOfManyColoursReadsBackToTheSamePixels() throws Exception
    {
        int width = 20, height = 10;
        int[] pixels = new int[width * height];
        // The largest value, 199 * 877 = 174523, is below 0xffffff, so the modulo never wraps and
        // all 200 colours differ; alpha is forced opaque so getRGB compares exactly.
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = 0xff000000 | (i * 877 % 0xffffff);   // 200 colours: more than 128 need 9-bit codes
        byte[] gif = new GIFEncoder(width, pixels).getImageData();
        BufferedImage back = ImageIO.read(new ByteArrayInputStream(gif));
        assertEquals(width, back.getWidth());
        assertEquals(height, back.getHeight());
        // Pixels are row-major: index i sits at x = i % width, y = i / width.
        for (int i = 0; i < pixels.length; i++)
            assertEquals(pixels[i], back.getRGB(i % width, i / width), "pixel " + i);
    }
}

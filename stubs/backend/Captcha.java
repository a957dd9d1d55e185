/*
 * Part of the stand-in for the app's backend (see BackendServer): draws the image captcha. The
 * digits are seven-segment bars painted with fillRect (no fonts), jittered and coloured, over
 * noise specks, and the picture is returned as PNG bytes.
 */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

final class Captcha {

    static final int WIDTH = 120;
    static final int HEIGHT = 44;

    // segments a b c d e f g per digit (a top, b top right, c bottom right, d bottom, e bottom left, f top left, g middle)
    private static final String[] SEGMENTS = {
            "abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};

    private Captcha() {
    }

    static byte[] png(String digits, Random rnd) {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(235 + rnd.nextInt(20), 235 + rnd.nextInt(20), 235 + rnd.nextInt(20)));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        for (int i = 0; i < 140; i++) {
            g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
            g.fillRect(rnd.nextInt(WIDTH), rnd.nextInt(HEIGHT), 1 + rnd.nextInt(2), 1 + rnd.nextInt(2));
        }
        for (int i = 0; i < digits.length(); i++) {
            g.setColor(new Color(20 + rnd.nextInt(120), 20 + rnd.nextInt(120), 20 + rnd.nextInt(120)));
            int x = 10 + i * 27 + rnd.nextInt(5);
            int y = 5 + rnd.nextInt(6);
            drawDigit(g, digits.charAt(i) - '0', x, y, 16, 28, 4);
        }
        g.dispose();
        return encode(image);
    }

    /** The picture as PNG bytes. */
    static byte[] encode(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void drawDigit(Graphics2D g, int digit, int x, int y, int w, int h, int t) {
        int half = h / 2;
        for (char s : SEGMENTS[digit].toCharArray()) {
            switch (s) {
                case 'a': g.fillRect(x, y, w, t); break;
                case 'b': g.fillRect(x + w - t, y, t, half); break;
                case 'c': g.fillRect(x + w - t, y + half, t, h - half); break;
                case 'd': g.fillRect(x, y + h - t, w, t); break;
                case 'e': g.fillRect(x, y + half, t, h - half); break;
                case 'f': g.fillRect(x, y, t, half); break;
                case 'g': g.fillRect(x, y + half - t / 2, w, t); break;
                default: break;
            }
        }
    }
}

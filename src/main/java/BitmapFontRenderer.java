/*
 * Draws text in a small bitmap font whose glyphs sit side by side in one strip image: a glyph is
 * shown by clipping to its column and drawing the whole strip shifted left by that glyph's start.
 * measureWidth and draw walk the same character table with the same advance of glyph width plus
 * one, and both widen '1' to 4, so a measured string matches the drawn one.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFontRenderer {
   /**
    * Parallel to glyphWidths: index i gives a character and its pixel width in the strip, and
    * characters not listed here, lowercase included, are skipped.
    */
   private static char[] glyphChars = new char[]{'A', 'B', 'C', 'Ç', 'D', 'E', 'F', 'G', 'Ğ', 'H', 'I', 'İ', 'J', 'K', 'L', 'M', 'N', 'O', 'Ö', 'P', 'R', 'S', 'Ş', 'T', 'U', 'Ü', 'V', 'Y', 'Z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-', '\'', ' '};
   private static int[] glyphWidths = new int[]{4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 1, 1, 3, 4, 3, 4, 4, 4, 4, 4, 4, 4, 4, 3, 4, 4, 4, 3, 4, 4, 1, 4, 4, 4, 4, 4, 4, 4, 4, 2, 1, 2};
   public Image glyphImage;
   private int clipWidth;
   private int clipHeight;

   public BitmapFontRenderer(int clipWidth, int clipHeight) {
      this.clipWidth = clipWidth;
      this.clipHeight = clipHeight;
   }

   private void loadGlyphImage() {
      this.glyphImage = ImageResources.images[4];
   }

   /**
    * Sums 1 + advance for each known character, so "A1" gives (1+4) + (1+4) = 10.
    */
   public static int measureWidth(String text) {
      int width = 0;

      for(int charIndex = 0; charIndex < text.length(); ++charIndex) {
         for(int glyph = 0; glyph < glyphChars.length; ++glyph) {
            if (text.charAt(charIndex) == glyphChars[glyph]) {
               int advance = glyphWidths[glyph];
               if (glyphChars[glyph] == '1') {
                  advance = 4;
               }

               width += 1 + advance;
               break;
            }
         }
      }

      return width;
   }

   public final void draw(Graphics graphics, int x, int y, int flags, String text) {
      this.loadGlyphImage();
      int glyphOffset = 0;
      int penX = 0;

      for(int charIndex = 0; charIndex < text.length(); ++charIndex) {
         // glyphs sit side by side in one strip image; glyphOffset is this glyph's start in it
         glyphOffset = 0;

         for(int glyph = 0; glyph < glyphChars.length; ++glyph) {
            if (text.charAt(charIndex) == glyphChars[glyph]) {
               int advance = glyphWidths[glyph];
               int shift = 0;
               if (glyphChars[glyph] == '1') {
                  advance = 4;
                  shift = 2;
               }

               // The clip uses the real glyph width rather than the advance, so '1' is 1 pixel
               // wide but drawn 2 pixels right inside its 4-pixel advance. For 'C' at index 2 the
               // offset is 4+4 = 8, so the strip is drawn 8 pixels left of the pen.
               graphics.setClip(x + penX + shift, y, glyphWidths[glyph], 7);
               graphics.drawImage(this.glyphImage, x + penX - glyphOffset + shift, y, 0);
               penX += 1 + advance;
               break;
            }

            glyphOffset += glyphWidths[glyph];
         }
      }

      // Restores the clip given to the constructor so later drawing is not confined to the last
      // glyph.
      graphics.setClip(0, 0, this.clipWidth, this.clipHeight);
   }
}

/*
 * Shows a scrollable list of text runs and images on a canvas. Items are queued by the two addLine
 * methods, and every paint lays them out again from the top, wrapping words and offsetting
 * everything by scrollOffset. Laying out leaves cursorY at the bottom of the content, and update
 * and drawScrollbar use that value, so paint must run before scrolling is accurate. Key press and
 * release set the scrolling flags, and update moves the offset by 20 pixels each call.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class VerseScreen extends BaseCanvas
{	/// Store all text and image lines
	/**
	 * Holds TextLine entries: kind 0 carries a String and kind 1 carries an Image. Order is
	 * drawing order.
	 */
	private Vector items;
	
	/// Key scrolling flags
	private boolean scrollingUp, scrollingDown;
	
	/// Cursor position
	private int cursorX;	
	/**
	 * After each paint this is the y just below the last item, which update and drawScrollbar
	 * treat as the content height.
	 */
	private int cursorY;
	
	/**
	 * Zero at the top and negative as the view scrolls down. It is added to every drawn y.
	 */
	public int scrollOffset;
	
	/**
	 * Set by drawWrappedText as font height + 2, so images and line breaks reuse the height of the
	 * last text drawn.
	 */
	private int lineHeight;
	
	public VerseScreen(String strTitle, Main main)
	{
		super.canvas = this;
		// Width and height are captured here and again whenever the back buffer is made.
		super.state = 0;

		/// Get screen size
		super.width = getWidth();
		super.height = getHeight();
		
		super.title = strTitle;
		
		/// Initialize
		reset();
	}
	
	public final void reset()
	{
		/// Delete all of the content
		if (items == null)
		{	items = new Vector();
		}
		else
		{	items.removeAllElements();
		}
		
		/// Stop scrolling
		scrollingUp = false;
		scrollingDown = false;
		
		/// Move the cursor to the top-left corner
		cursorX = 4;
		cursorY = 4;
		// Only the cursor reset here matters until the next paint, which restarts the cursor
		// itself.
		scrollOffset = 0;
	}
	
	public final void addLine(String strText, int color, int style, int newLine, boolean rightJustify)
	{
		/// Create a new text line (kind 0 = text)
		TextLine line;
		// The last flag is stored in the bold field, and newLine 1 asks for a break before this
		// run.
		line = new TextLine(0, strText);
		line.color = color;
		line.style = style;
		line.newLine = newLine;
		line.bold = rightJustify;
		
		/// Add the text line
		items.addElement(line);
		
		/// Repaint the screen
		repaint();
	}
	
	/**
	 * Defaults are white, bold, and a new line.
	 */
	public final void addLine(String strText)
	{	this.addLine(strText, 0xFFFFFF, Font.STYLE_BOLD, 1, false);
	}
	
	private final static boolean isInRect(int x, int y, int x2, int y2, int width, int height)
	{
		// Edges count as inside. Callers pass the screen as the rectangle, so this tests whether a
		// y lies on screen.
		if (x <= x2 + width &&
			x >= x2 &&
			y <= y2 + height &&
			y >= y2
				)
		{	return true;
		}
		
		return false;
	}	
	
	private final void drawWrappedText(Graphics g, String strText)
	{
		String[] words;
		int lineLength = 0, line = 0;
		
		words = split(strText, " ");
		
		/// Get line height
		lineHeight = super.font.getHeight() + 2;
		
		/// Run through the wrapping once; the position is restored afterwards
		int origX = cursorX;

		for (int i = 0; i < words.length; i++)
		{
			/// Add word length to line width
			lineLength = super.font.stringWidth(words[i] + " ");
			cursorX += lineLength;

			if (cursorX > width)
			{	cursorX = lineLength + 4;
			}
		}
		
		// Drawing restarts from the original x, so the pass above leaves no effect on the layout.
		cursorX = origX;

		/// Print text
		for (int i = 0; i < words.length; i++)
		{
			/// Add word length to line width
			lineLength = super.font.stringWidth(words[i] + " ");
			// cursorX is the right edge of the word. For example, width 240, cursorX 200 and a
			// 50-pixel word give 250, which wraps to 54 and draws the word at 4.
			cursorX += lineLength;
			
			/// Check if current line size is larger than screen width
			if (cursorX > width)
			{
				line++;
				
				/// Set horizontal cursor
				cursorX = lineLength + 4;
			}
			
			// A word is drawn only if the top or the bottom of its line is on screen.
			if (isInRect(4, cursorY + scrollOffset + lineHeight * line, 0, 0, width, height) ||
				isInRect(4, cursorY + scrollOffset + lineHeight * (line + 1), 0, 0, width, height)
					)
			{
				/// Draw current word
				g.drawString(
					words[i] + " ",
						cursorX - lineLength,
							cursorY + line * lineHeight + scrollOffset,
								0
				);
			}
		}
		
		/// Move to the next line
		cursorY += line * lineHeight;
	}

	/**
	 * Only line counts advance cursorY, and cursorX stays at the end of the last word, so a
	 * following run without newLine continues on the same line.
	 */
	private void drawScrollbar(Graphics g)
	{
		int topOffset = margin + 1;
		int bottomOffset = height - margin - 1;

		int scrollbarHeight = height - margin * 2 - 1;
		int maxHeight = scrollbarHeight + margin + 1;

		// With height 320 and margin 10, scrollbarHeight is 299 and maxHeight is 310. With cursorY
		// 600 the divisor is 640. An offset of -200 puts the thumb 96 pixels down with a height of
		// 144.
		int scrollbarY = (scrollOffset * maxHeight * -1) / (cursorY + 30 + margin);
		int scrollbarHeight2 = ((scrollbarHeight * maxHeight) / (cursorY + 30 + margin));

		g.setColor(0xFFFFFF);
		g.drawLine(width - 1, topOffset, width - 1, bottomOffset);

		g.setColor(0xE7E8EA);
		g.drawLine(width - 2, topOffset, width - 2, bottomOffset);

		g.setColor(0xCDCBCC);
		g.drawLine(width - 3, topOffset, width - 3, bottomOffset);

		g.setColor(0xB4B2B3);
		g.drawLine(width - 4, topOffset, width - 4, bottomOffset);

		// The light track is drawn first and the dark thumb over it.
		topOffset += scrollbarY;
		bottomOffset = topOffset + scrollbarHeight2 - 1;

		g.setColor(0x292B2A);
		g.drawLine(width - 1, topOffset, width - 1, bottomOffset);

		g.setColor(0x484A49);
		g.drawLine(width - 2, topOffset, width - 2, bottomOffset);

		g.setColor(0x616161);
		g.drawLine(width - 3, topOffset, width - 3, bottomOffset);

		g.setColor(0x7C7C7C);
		g.drawLine(width - 4, topOffset, width - 4, bottomOffset);
	}
	
	/**
	 * The title is drawn after the content, so it covers text scrolled up under it.
	 */
	public final void paint(Graphics g)
	{
		/// Fill the background
		drawBackground(g);
		
		/// Draw content
		drawContent(backGraphics);
		
		/// Draw the title
		drawDecorations(backGraphics);

		/// Blit the buffer
		drawForeground(g);
	}
	
	private final void drawContent(Graphics g)
	{
		int a = 0;
		
		g.setColor(0x002852);
		g.fillRect(0, 0, width, height);
		
		/// Move cursor to the top-left corner
		cursorX = 4;
		// Layout starts below the title band, which is the font height plus 4 pixels of padding on
		// each side.
		cursorY = 4 + super.font.getHeight() + 4 * 2;

		/// Draw all of the text and pictures
		for (a = 0; a < items.size(); a++)
		{
			TextLine line = (TextLine) items.elementAt(a);
			
			/// If the current line is a text line
			if (line.kind == 0)
			{
				/// Get current string object
				String strText;
				strText = (String) line.content;

				if (strText != null)
				{
					/// Need a new line
					if (line.newLine == 1)
					{	
						// A break is skipped when the cursor is already at the left margin, so a
						// blank line never results.
						if (cursorX > 4)
						{   cursorX = 4;	
							cursorY += lineHeight;
						}
					}
						
					/// Set current text color, font and style
					g.setColor(line.color);
					
					// The font is replaced for each run and stays set for the next run's
					// measuring.
					super.font = Font.getFont(Font.FACE_MONOSPACE, line.style, super.fontSize);
					g.setFont(super.font);
					
					/// Draw text with automatic wrapping 
					drawWrappedText(g, strText);
				}
			}
			/// If the current line is an image
			else if (line.kind == 1)
			{
				/// Get current image object
				Image image;
				image = (Image) line.content;
				
				if (image != null)
				{
					int offset = 0;

					// An image after text that ends mid-line drops one lineHeight so it does not
					// overlap that text.
					if (cursorX > 4)
					{	offset = lineHeight;
					}

					/// Check if image is in visible range
					if (isInRect(4, cursorY + scrollOffset + offset, 0, 0, width, height) ||
					    isInRect(4, cursorY + scrollOffset + offset + image.getHeight(), 0, 0, width, height)
							)
					{	
						if (line.centered)
						{	g.drawImage(image, width / 2, cursorY + scrollOffset + offset, Graphics.HCENTER | Graphics.TOP);
						}
						else
						{	g.drawImage(image, 4, cursorY + scrollOffset + offset, 0);
						}
					}
					
					cursorY += image.getHeight();
					cursorX = 4;
					// After an image, the next item starts one line plus 4 pixels lower at the
					// left margin.
					cursorY += lineHeight + 2 * 2;
				}
			}
		}

		// Draw scrollbar
		drawScrollbar(g);
	}
	
	/// Key press handling
	public final synchronized void pressAction(int keyCode)
	{
		int game;
		game = getGameAction(keyCode);
		
		switch (game)
		{
			// In the vertical layout UP and DOWN scroll, while in the horizontal one RIGHT scrolls up
			// and LEFT scrolls down.
			case Canvas.UP:
				if (super.verticalLayout)
				{	scrollingUp = true;
				}
				
				break;
				
			case Canvas.DOWN:
				if (super.verticalLayout)
				{	scrollingDown = true;
				}
				
				break;
			
			case Canvas.RIGHT:
				if (!super.verticalLayout)
				{	scrollingUp = true;	
				}
				
				break;

			case Canvas.LEFT:
				if (!super.verticalLayout)
				{	scrollingDown = true;
				}
				
				break;
		}
	}
	
	/**
	 * Each case clears exactly the flag its press case set.
	 */
	public final synchronized void releaseAction(int keyCode)
	{
		int game;
		game = getGameAction(keyCode);
		
		switch (game)
		{
			case Canvas.UP:
				if (super.verticalLayout)
				{	scrollingUp = false;
				}
				
				break;
				
			case Canvas.DOWN:
				if (super.verticalLayout)
				{	scrollingDown = false;
				}
				
				break;
			
			case Canvas.RIGHT:
				if (!super.verticalLayout)
				{	scrollingUp = false;	
				}
				
				break;
			
			case Canvas.LEFT:
				if (!super.verticalLayout)
				{	scrollingDown = false;
				}
				
				break;
		}
	}
	
	public final void update()
	{
		int textHeight = cursorY;
		
		// The lowest offset is -textHeight + height - bottom. With textHeight 600, height 320 and
		// margin 10, that is -320, reached in 16 steps of 20.
		int bottom = margin + 30;
		
		// Scrolling up has priority when both flags are set.
		if (scrollingUp)
		{
			/// Check if offset should be changed
			if (scrollOffset < 0)
			{
				/// Increase offset 
				scrollOffset += 20;
				
				/// Need to scroll the list
				if (textHeight > height - bottom)
				{	super.scrollable = true;
				}
			}
			
			/// There is nothing above
			if (scrollOffset == 0)
			{	super.canScrollUp = false;
			}
			
			/// Draw everything again
			serviceRepaints();
			repaint();
		}
		else if (scrollingDown)
		{
			/// Check if offset should be changed
			if (scrollOffset > -textHeight + height - bottom)
			{
				/// Decrease offset
				scrollOffset -= 20;
				
				/// There is something above
				super.canScrollUp = true;
				
				/// Need to scroll the list
				if (textHeight > height - bottom)
				{	super.scrollable = true;
				}
			}
			
			/// There is nothing below
			if (scrollOffset <= -textHeight + height - bottom)
			{	super.scrollable = false;
			}
			
			/// Draw everything again
			serviceRepaints();
			repaint();
		}
	}
	
	/**
	 * "a  b " gives ["a", "", "b"]: neighbouring delimiters give empty strings, a trailing
	 * delimiter adds nothing, and empty input gives a zero-length array.
	 */
	private static String[] split(String input, String delimiter)
	{
		String[] splitTxt = null;
		int splitIndex = 0;
		String[] toSplit = null;
		try
		{

			toSplit = new String[10000];
			int size = input.length();
			while (0 < size)
			{
				if (input.indexOf(delimiter) == -1)
				{
					toSplit[splitIndex] = input;
					break;
				}
				String field = input.substring(0, input.indexOf(delimiter));
				// Only one character is skipped, so the delimiter is meant to be a single
				// character.
				input = input.substring(input.indexOf(delimiter) + 1, input.length());

				size = input.length();
				toSplit[splitIndex] = field.equals("") ? "" : field;
				splitIndex++;
			}
			int index = 0;
			for (int i = 0; i < toSplit.length; i++)
			{
				if (toSplit[i] != null)
				{
					index++;
				}
			}
			splitTxt = new String[index];
			for (int i = 0; i < toSplit.length; i++)
			{
				if (toSplit[i] != null)
				{
					// The non-null entries are contiguous from 0, so copying by the same index
					// fills splitTxt exactly.
					splitTxt[i] = toSplit[i];
				}
			}

			return splitTxt;
		}
		catch (Exception e)
		{
			// On any exception the error is printed and null is returned.
			System.out.println("Hata: SplitText > " + e.toString());
		}

		return splitTxt;
	}
}

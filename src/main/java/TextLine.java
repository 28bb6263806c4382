/*
 * One run queued on a VerseScreen: kind 0 carries a String, kind 1 an Image.
 */
public final class TextLine
{
	public int kind;
	public Object content;
	public int color;
	public int style;
	public int newLine;
	public boolean bold;
	public boolean centered;
	
	public TextLine(int kind, Object content)
	{
		this.kind = kind;
		this.content = content;
	}
}

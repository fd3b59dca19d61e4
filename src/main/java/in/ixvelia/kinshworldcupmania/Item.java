/*
 * Immutable list row whose type doubles as the adapter's view type, so it must be 0 or 1; toString
 * returns the text that ArrayAdapter displays.
 */
package in.ixvelia.kinshworldcupmania;

/** A row of the updates list: a day header (type 1) or a message (type 0). */
public class Item {

	public final int type;
	public final String text;
	public final int id;

	public int sectionPosition;
	public int listPosition;

	public Item(int type, String text, int id) {
		this.type = type;
		this.text = text;
		this.id = id;
	}

	@Override
	public String toString() {
		return text;
	}
}

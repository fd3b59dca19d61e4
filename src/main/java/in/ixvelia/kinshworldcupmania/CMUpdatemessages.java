/*
 * Mutable holder for one message row, filled by the three-argument constructor or by the setters;
 * the fields are package-visible, so code in this package may also read or write them directly.
 */
package in.ixvelia.kinshworldcupmania;

/** One pushed message: its row id, its text and its date in seconds. */
public class CMUpdatemessages {

	int _id;
	String _message;
	int _date;

	public CMUpdatemessages() {

	}

	public CMUpdatemessages(int id, String message, int date) {
		this._id = id;
		this._message = message;
		this._date = date;
	}

	public int getID() {
		return this._id;
	}

	public void setID(int id) {
		this._id = id;
	}

	public String getMessage() {
		return this._message;
	}

	public void setMessage(String message) {
		this._message = message;
	}

	public int getDATE() {
		return this._date;
	}

	public void setDATE(int date) {
		this._date = date;
	}
}

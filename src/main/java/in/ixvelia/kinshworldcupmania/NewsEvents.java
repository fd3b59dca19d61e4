/*
 * A plain holder for one news item: an id, an image path, the news text, a deletion flag and a
 * date string, with getters and setters and no other logic.
 */
package in.ixvelia.kinshworldcupmania;

public class NewsEvents {
	
	// fields
	int _id;
	String _image_path;
	String _news;
	/**
	 * Boxed, so it can hold null; getFlag unboxes it and then throws NullPointerException.
	 */
	Integer _flag_deleted;
	String _last_date;
	
	// Empty constructor
	public NewsEvents(){
		
	}
	// constructor
	public NewsEvents(int id, String path, String news, Integer flag, String date){
		this._id = id;
		this._image_path = path;
		this._news = news;
		this._flag_deleted = flag;
		this._last_date = date;
	}
	
	// constructor
	public NewsEvents(String path, String news, Integer flag, String date){
		// This constructor leaves _id at its default of 0.
		this._image_path = path;
		this._news = news;
		this._flag_deleted = flag;
		this._last_date = date;
	}
	
	// getting ID
	public int getID(){
		return this._id;
	}
	
	// setting id
	public void setID(int id){
		this._id = id;
	}
	
	// getting path
	public String getPath(){
		return this._image_path;
	}
	
	// setting path
	public void setPath(String path){
		this._image_path = path;
	}
	
	// getting news
	public String getNewsText(){
		return this._news;
	}
	
	// setting news
	public void setNews(String news){
		this._news = news;
	}
	
	// getting flag
	public int getFlag(){
		return this._flag_deleted;
	}
	
	// setting flag
	public int setFlag(int flag){
		// Returns the value just stored, so a caller can set and read the flag in one step.
		this._flag_deleted = flag;
		return this._flag_deleted;
	}
	
	// getting date
	public String getLastDate(){
		return this._last_date;
	}
	
	// setting date
	public void setLastDate(String last_date){
		this._last_date = last_date;
	}
}

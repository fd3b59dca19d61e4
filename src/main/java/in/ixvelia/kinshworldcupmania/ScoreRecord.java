/*
 * Holds one points-table row as display strings, plus an isExpand flag that starts false and is
 * flipped by toogleExpand or set by setExpand.
 */
package in.ixvelia.kinshworldcupmania;

public class ScoreRecord {
	
	private boolean isExpand =	false;
	private String matches;
	private String title;
	private String l;
	private String w;
	private String nr;
	private String pts;
	private String nrr;
	

	/**
	 * Takes w before l; all values are stored as given, as unparsed strings.
	 */
	public ScoreRecord(String matches, String title,String w,String l,String nr,String pts,String nrr) {
		this.matches	=	matches;
		this.title	= title;
		this.l	=	l;
		this.w = w;
		this.nr = nr;
		this.pts = pts;
		this.nrr = nrr;
		
	}
	
	public String getTitle(){
		return title;
	}
	
	public String getw(){
		return w;
	}
	
	public String getl(){
		return l;
	}
	
	public String getMatches(){
		return matches;
	}
	
	public String getnr(){
		return nr;
	}
	
	public String getpts(){
		return pts;
	}
	
	public String getnrr(){
			return nrr;
	}
	
	public void setExpand(boolean isExpand) {
		this.isExpand	=	isExpand;
	}
	
	public boolean isExpand(){
		return isExpand;
	}
	
	public void toogleExpand(){
	    isExpand	=	!isExpand;
	}
}

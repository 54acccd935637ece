package mirodex.work.newippt;

import java.sql.Date;

/**
 * One test result. The counts and the score are kept as the text shown on screen. The created date
 * is only set through setDate.
 */
public class Result {

	int _id;
	String _situp;
	String _pushup;
	String _run;
	String _score;
	Date _createddate;
	
	public Result(){
		
	}
	
	/**
	 * Leaves the id at 0 and the date null.
	 */
	public Result(String situp, String pushup, String run, String score){
		this._situp = situp;
		this._pushup = pushup;
		this._run = run;
		this._score = score;
	}
	
	/**
	 * @return the _id
	 */
	public int getID() {
		return _id;
	}
	
	/**
	 * @param id
	 *            the _id to set
	 */
	public void setID(int id) {
		this._id = id;
	}
	
	/**
	 * 
	 * @return situp
	 */
	public String getSitup() {
		return this._situp;
	}
	
	/**
	 * 
	 * @param situp
	 */
	public void setSitup(String situp) {
		this._situp = situp;
	}
	
	/**
	 * 
	 * @return pushup
	 */
	public String getPushup() {
		return this._pushup;
	}
	
	/**
	 * 
	 * @param pushup
	 */
	public void setPushup(String pushup) {
		this._pushup = pushup;
	}
	
	/**
	 * 
	 * @return run
	 */
	public String getRun() {
		return this._run;
	}
	
	/**
	 * 
	 * @param run
	 */
	public void setRun(String run) {
		this._run = run;
	}
	
	/**
	 * 
	 * @return score
	 */
	public String getScore() {
		return this._score;
	}
	
	/**
	 * 
	 * @param score
	 */
	public void setScore(String score) {
		this._score = score;
	}
	
	/**
	 * 
	 * @return createddate
	 */
	public Date getDate() {
		return this._createddate;
	}
	
	/**
	 * 
	 * @param date
	 */
	public void setDate(String date) {
		// Date.valueOf accepts only "yyyy-[m]m-[d]d" and throws IllegalArgumentException for other
		// text.
		this._createddate = Date.valueOf(date);
	}
}

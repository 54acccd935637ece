/*
 * Holds one row of the personal table: id, name, date of birth, sex and two type codes. The
 * id-less constructor builds a record before insertion, where SQLite assigns the id. The full
 * constructor rebuilds a record read back from the database.
 */
package mirodex.work.newippt;

public class Personal {

	// Unique ID
	private int _id;
	
	// Personal Information
	private String _name;
	private String _dob;
	private int _sex;
	private int _type1;
	private int _type2;
	
	//Create empty object
	public Personal(){
		
	}
	
	public Personal(String name, String dob, int sex, int type1, int type2) {
		this._name = name;
		this._dob = dob;
		this._sex = sex;
		this._type1 = type1;
		this._type2 = type2;
	}
	
	public Personal(int id, String name, String dob, int sex, int type1, int type2) {
		this._id = id;
		this._name = name;
		this._dob = dob;
		this._sex = sex;
		this._type1 = type1;
		this._type2 = type2;
	}
	
	public int getID(){
		return this._id;
	}
	
	public void setID(int id){
		this._id = id;
	}
	
	public String getName(){
		return this._name;
	}
	
	public void setName(String name){
		this._name = name;
	}
	
	public String getDOB(){
		return this._dob;
	}
	
	public void setDOB(String dob){
		this._dob = dob;
	}
	
	/**
	 * The ints are exposed as Integer, so ContentValues.put receives boxed values; passing null to
	 * any of the Integer setters throws a NullPointerException on unboxing.
	 */
	public Integer getSex(){
		return this._sex;
	}
	
	public void setSex(Integer sex){
		this._sex = sex;
	}
	
	public Integer getType1(){
		return this._type1;
	}
	
	public void setType1(Integer type){
		this._type1 = type;
	}
	
	public Integer getType2(){
		return this._type2;
	}

	public void setType2(Integer type){
		this._type2 = type;
	}
}

package data;

/**
 * One point of interest, read from a line of elements.txt whose fields, separated by '|', come in
 * the order of the fields below. category indexes Categories.CAT, subcategory Subcategories.S_CAT
 * and settlement the Settlements arrays; lat and lng are in degrees.
 */
public class BrowseableElement
{
	private long id;
	private String name;
	private String description;
	private String keywords;
	private int category;
	private int subcategory;
	private int settlement;
	private String medium_cost;
	private String phone;
	private String address;
	private String email;
	private String creditCard;
	private String website;
	private String imageFile;
	private float lat;
	private float lng;

	public BrowseableElement(String[] f)
	{
		id = Long.parseLong(f[0]);
		name = f[1];
		description = f[2];
		keywords = f[3];
		category = Integer.parseInt(f[4]);
		subcategory = Integer.parseInt(f[5]);
		settlement = Integer.parseInt(f[6]);
		medium_cost = f[7];
		phone = f[8];
		address = f[9];
		email = f[10];
		creditCard = f[11];
		website = f[12];
		imageFile = f[13];
		lat = Float.parseFloat(f[14]);
		lng = Float.parseFloat(f[15]);
	}

	public long getId()
	{
		return id;
	}
	public String getName()
	{
		return name;
	}
	public String getDescription()
	{
		return description;
	}
	public String getKeywords()
	{
		return keywords;
	}
	public int getCategory()
	{
		return category;
	}
	public int getSubcategory()
	{
		return subcategory;
	}
	public int getSettlement()
	{
		return settlement;
	}
	public String getMedium_cost()
	{
		return medium_cost;
	}
	public String getPhone()
	{
		return phone;
	}
	public String getAddress()
	{
		return address;
	}
	public String getEmail()
	{
		return email;
	}
	public String getCreditCard()
	{
		return creditCard;
	}
	public String getWebsite()
	{
		return website;
	}
	public String getImageFile()
	{
		return imageFile;
	}
	public float getLat()
	{
		return lat;
	}
	public float getLng()
	{
		return lng;
	}
}

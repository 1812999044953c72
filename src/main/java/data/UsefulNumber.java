package data;

/**
 * A number to call, read from a line of numbers.txt: name|number|image, the image being a file
 * name under /icon.
 */
public class UsefulNumber
{
	private String name;
	private String number;
	private String image;

	public UsefulNumber(String[] f)
	{
		name = f[0];
		number = f[1];
		image = f[2];
	}

	public String getName()
	{
		return name;
	}
	public String getNumber()
	{
		return number;
	}
	public String getImage()
	{
		return image;
	}
}

package com.fenravel.scale.light;

/**
 * Low level light control
 * 
 */
public class Light {
	static {
		// The native methods below need light_jni loaded here. Only NoClassDefFoundError is
		// caught, so other load errors still propagate.
		try{
			System.loadLibrary("light_jni");
		}catch(NoClassDefFoundError e){
			e.printStackTrace();
		}
	}

	/**
	 * Set yellow light
	 * 
	 * @param lum brightness
	 * @return native result code
	 */
	public static native int setYellowLight(int lum);

	/**
	 * Set White light
	 * 
	 * @param lum brightness
	 * @return native result code
	 */
	public static native int setWhiteLight(int lum);
	
	/**
	 * Set RGB light
	 * 
	 * @param lument1 first light
	 * @param lument2 second light
	 * @param lument3 third light
	 * @return native result code
	 */
	public static native int setColorLight(int lument1,int lument2, int lument3);
	
}

/*
 * Holds one static string made by joining six bracketed names.
 */
package com.fenmeno.cdzy.tools;

public class testTxt {
	public static String st="[快船路易安娜]"
			+ "[红旋风阿方索]"
			+ "[东风李刚]"
+"[黑客爱丽丝]"
+"[冰女翡罗斯莉]"
+"[热情桑切斯]";
}

/*
 * Carries an int version that reads 0 when unset, a download URL and a nested data payload.
 */
package com.example.windflowers.Model;

import java.io.Serializable;

public class VersionBeen extends Msg implements Serializable {
	private static final long serialVersionUID = -455960993188429231L;

	public VersionBeen data;
    public String downloadUrl;
    public int version;
}

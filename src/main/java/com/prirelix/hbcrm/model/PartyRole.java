/*
 * Two identifiers with getters only; being Serializable, it can be put in an Intent or Bundle.
 */
package com.prirelix.hbcrm.model;

import java.io.Serializable;

/**
 * The logged-in party and its role, as the login reply gives them.
 */
public class PartyRole implements Serializable {

	private static final long serialVersionUID = 1L;
	private String partyId;
	private String roleTypeId;

	public String getPartyId() {
		return partyId;
	}

	public String getRoleTypeId() {
		return roleTypeId;
	}

}

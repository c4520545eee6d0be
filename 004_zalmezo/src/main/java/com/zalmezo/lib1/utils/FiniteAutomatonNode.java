/*
 * Holds one pattern character and a link to the next node; a null link marks the end of the list.
 */
package com.zalmezo.lib1.utils;

class FiniteAutomatonNode {
	char itsChar;
	FiniteAutomatonNode itsNext;
	
	public FiniteAutomatonNode (char theChar) {
		itsNext = null;
		itsChar = theChar;
	}
	
	/**
	 * Recurses past '*' and '?' nodes; true at the first other character, false if only wildcards
	 * remain.
	 */
	public boolean areThereAnyNonWildcardNodesFromYouOn() {
		boolean aYes=false;
		
		boolean aWeAreWildcard= ( (itsChar=='*') || (itsChar=='?') ) ;
		if ( aWeAreWildcard ) {
			if ( itsNext != null ) {
				aYes=itsNext.areThereAnyNonWildcardNodesFromYouOn();	// recursively ask next node to do same question
			}
		}
		else {
			aYes=true; // this node is not wild
		}
		return aYes;
	}
	
	public char getChar() {
		return itsChar;
	}
	
	public FiniteAutomatonNode getNextNode() {
		return itsNext;
	}
	
	public boolean isLastNode() {
		return ( itsNext == null );
	}
	
	public void setNext(FiniteAutomatonNode theNext) {
		itsNext = theNext;
	}

}

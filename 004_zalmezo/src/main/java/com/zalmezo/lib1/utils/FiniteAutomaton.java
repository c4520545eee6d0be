package com.zalmezo.lib1.utils;

/*
Matches a text (input) String to a pattern String, where:

* = zero or more chars
? = a single wildcard char

Wildcard usage:
	Example 1: cat* means the string must begin with cat
	Example 2: ca?t* means the string must begin with ca, may have a char in the '?' position, then t, then any additional chars

Implemented using Finite Automaton.
*/

public class FiniteAutomaton {
	// returns the head of the linked node list
	protected static FiniteAutomatonNode compilePattern(String thePat) {
		// Builds one node per pattern character; the pattern must not be empty. There is no
		// escape, so a literal '*' or '?' cannot be matched.
		FiniteAutomatonNode aHead=new FiniteAutomatonNode(thePat.charAt(0));
		FiniteAutomatonNode aPrev=aHead;
		for (int i=1; i<thePat.length(); i++) {
			FiniteAutomatonNode aNode=new FiniteAutomatonNode(thePat.charAt(i));
			aPrev.setNext(aNode);
			aPrev=aNode;
		}
		return aHead;
	}

	public static boolean doesStringMatchPattern(String thePat, String theStr, boolean theCaseSensitive) {
		boolean aMatch=false;
		// An empty pattern or an empty string never matches, even "*" against "".
		boolean aCheckForMatch = thePat.length()>0 && theStr.length()>0;	
		if ( aCheckForMatch ) {
			String aPat=null;
			String aStr=null;
			
			if ( theCaseSensitive ) {
				aPat = new String(thePat);
				aStr = new String(theStr);
			}
			else {	// case is irrelevant
				aPat = new String(thePat.toLowerCase());
				aStr = new String(theStr.toLowerCase());
			}
			
			FiniteAutomatonNode aMachine=compilePattern(aPat);
			if ( aMachine!=null ){
				// The StringSection is one mutable cursor shared by all recursive calls; each
				// branch saves the index and restores it before trying the alternative.
				aMatch=simulateStringThruMachine(aMachine,new StringSection(aStr,0));
			}	
		}
		return aMatch;
	}
	
	protected static boolean simulateStringThruMachine(FiniteAutomatonNode theMachine, StringSection theStr) {
	    boolean aMatch=false;
	    FiniteAutomatonNode aNode=theMachine;// set head of this recursion
	    if (aNode!=null){
		    char aNodeChar=aNode.getChar();
			switch (aNodeChar) {
			    case '*':
			        aMatch=aNode.isLastNode();// a trailing * matches the rest of the string
			        if ( !aMatch ) {	// more pattern follows the *
			            FiniteAutomatonNode aNextNode=aNode.getNextNode();
			            char aNextNodeChar = aNextNode.getChar();
			            // A '*' stays on its node and consumes one character until the current
			            // character equals the next pattern character, or at once when that is a wildcard;
			            // it then tries advancing the pattern first, and never past the last character.
			            boolean aCanMoveOn = ( aNextNodeChar == '*' || aNextNodeChar == '?' || aNextNodeChar == theStr.getChar() );
			            if ( aCanMoveOn ) {
			                int aIndex=theStr.getIndex();
			                aMatch=simulateStringThruMachine(aNextNode,theStr); // good match, move on to next char(node)
			                theStr.setIndex(aIndex); // reset, for next iteration
			                if (!aMatch && !theStr.isLastChar()) {
			                    aMatch=simulateStringThruMachine(aNode,theStr.incrementIndex()); // try to match on the * for next char
			                }
			            }
			            else { // can not move on yet
			                if (theStr.isLastChar()) {
			                    aMatch=false;
			                }
			                else {
			                    aMatch=simulateStringThruMachine(aNode,theStr.incrementIndex()); // try to match on the * for next char
			                }
			            }
			        }
			    break;
			    case '?':
			        if (aNode.isLastNode()) { // order is important here
			            if (theStr.isLastChar()){
			                aMatch=true;
			            }
			            else {
			                theStr.incrementIndex();
			                aMatch=false; // more than one char remains, a single '?' cannot cover them
			            }
			        }
			        else {
			            // A non-trailing '?' matches zero characters first, then one.
			            int aIndex=theStr.getIndex(); // holds index before we increment on behalf of this '?'
			            aMatch=simulateStringThruMachine(aNode.getNextNode(),theStr);// '?' occupies no char, move to next node
			            theStr.setIndex(aIndex); // reset
			            if (!aMatch && !theStr.isLastChar()){	// no match? not an error, keep looking
			                aMatch=simulateStringThruMachine(aNode.getNextNode(),theStr.incrementIndex()); // '?' occupies one char, point to next string char
			            }
			        }
			    break;
			    default:// must be regular char
			        if ( aNodeChar == theStr.getChar() ) { // match
			                if ( theStr.isLastChar() ) {	// its the last char
			                if (aNode.isLastNode()) {	// if its the last node
			                    aMatch=true;
			                }
			                else {	// if its not the last node, make sure the remaining nodes are wildcards
			                    // When the string runs out before the pattern, it matches only if
			                    // every remaining node is '*' or '?'.
			                    aMatch=!aNode.getNextNode().areThereAnyNonWildcardNodesFromYouOn(); // if there are none! we got match
			                }
			            }
			            else {
			                aMatch=simulateStringThruMachine(aNode.getNextNode(),theStr.incrementIndex()); // do nexts
			            }
			        }
			        else {	// none, no match
			            aMatch=false;
			        }
		    }
	    }
	    return aMatch;
	}

}

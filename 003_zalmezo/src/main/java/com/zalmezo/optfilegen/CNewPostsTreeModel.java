package com.zalmezo.optfilegen;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Builds a tree whose first level holds one node per machine subtype. Each of those nodes gets one
 * child per entry in that subtype's post directory under the library path. Only the machine type
 * passed to the constructor is built.
 */
public class CNewPostsTreeModel extends DefaultTreeModel
{
	/**
	 * Creates the directory model and sets the root node.
	 * 
	 * @param theRoot the root of the directory structure
	 * @param thePath the path of the selected machine object
	 * @param theLibPath the path to the location of the library
	 * @param theType the constant that represents the particular directory type
	 */
	public CNewPostsTreeModel( DefaultMutableTreeNode theRoot, String thePath, String theLibPath, int theType )
	{
		// Call the superclass constructor
		super( theRoot );
	
		// Store our root node (ours is set at the super constructor
		// but I'm going to use it later so I want to keep a reference)
		rootNode = theRoot;
		
		// Store the path of the MC Library
		itsLibPath = theLibPath;
				
		// Store the machine type
		itsType = theType;

		// Setup the tree structure and the resources for this machine type
		createTreeStructure();
		setupResources();
	}
	
	/**
	 * Appends the appropriate child node to the subdirectory path
	 * 
	 * @param thePath the subdirectory path to which we need to add
	 * @param theSubType the lathe subtype
	 */
	private  void addLatheSubDir( StringBuffer thePath, int theSubType )
	{
		// Add the appropriate subdirectory, set the slide
		switch( theSubType )
		{
			case 0:
				// The reassignment only changes the local parameter. The caller sees the change
				// because append mutates the shared buffer.
				thePath = thePath.append( LATHE_H1 );
				itsSlide = -1;
				itsSpecificType = 0;
				break;

			case 1:
				thePath = thePath.append( LATHE_V1 );
				itsSlide = -1;
				itsSpecificType = 1;
				break;
				
			case 2:
				thePath = thePath.append( LATHE_H2A );
				itsSlide = 0;
				itsSpecificType = 2;
				break;

			case 3:
				thePath = thePath.append( LATHE_H2B );
				itsSlide = 1;
				itsSpecificType = 3;
				break;

			case 4:
				thePath = thePath.append( LATHE_V2A );
				itsSlide = 0;
				itsSpecificType = 4;
				break;

			// Any subtype of 5 or more maps to the vertical separate-slide directory.
			default:
				thePath = thePath.append( LATHE_V2B );
				itsSlide = 1;
				itsSpecificType = 5;
				break;
		}
    }
    
	/**
	 * Appends the appropriate child node to the subdirectory path
	 * 
	 * @param thePath the subdirectory path to which we need to add
	 * @param theSubType the mill subtype
	 */
	private void addMillSubDir( StringBuffer thePath, int theSubType )
	{
		// We don't care about the slide
		// Multi purpose function, add the correct subdirectory
		switch( theSubType )
		{
			// Add the subdirectory
			case 0:
				// itsSlide is never set here, so mill, laser and punch items keep its initial
				// value of -1.
				thePath = thePath.append( MILL_3 );
				itsSpecificType = 0;
				break;
			
			case 1:
				thePath = thePath.append( MILL_4T );
				itsSpecificType = 1;
				break;
				
			case 2:
				thePath = thePath.append( MILL_4H );
				itsSpecificType = 2;
				break;
				
			case 3:
				thePath = thePath.append( MILL_5TT );
				itsSpecificType = 3;
				break;

			case 4:
				thePath = thePath.append( MILL_5TH );
				itsSpecificType = 4;
				break;

			case 5:
				thePath = thePath.append( MILL_5HH );
				itsSpecificType = 5;
				break;
				
			default:
				thePath = thePath.append( MILL_LT );
				itsSpecificType = 6;
				break;
		}
    }

	/**
	 * Adds the values from the specified path to the specified tree node
	 * 
	 * @param theNode the tree node to which we need to add the posts
	 * @param thePath the path from which we will be getting the posts
	 */
	private void addPostsToNode( DefaultMutableTreeNode theNode, String thePath )
	{
		// Get the contents of the directory
		File aDirectory = new File( thePath );
		// list() returns null when the path is not a readable directory. The node is then left
		// with no children at all, unlike an empty directory, which gets the "none" marker.
		String[] aList = aDirectory.list();
		if( aList != null )
		{
			if( aList.length != 0 )
			{
				for( int i = 0; i < aList.length; i++ )
				{
					CItem aItem = new CItem( aList[ i ], thePath, itsSlide, itsSpecificType );
					// Children are added with DefaultMutableTreeNode.insert, which fires no model
					// events. This is only adequate while the model is still being built inside
					// the constructor.
					theNode.insert( new DefaultMutableTreeNode( aItem ), i );
				}
			}
			else
				setNodeEmpty( theNode );
		}
	}
	
	/**
	 * Sets up the wire subdir
	 * 
	 * @param thePath the subdir path currently being built
	 * @param theSubType the sub type indicator
	 */
	private void addWireSubDir( StringBuffer thePath, int theSubType )
	{
		// Set the path appropriately
		switch( theSubType )
		{
			case 0:
				thePath = thePath.append( WIRE_NO );
				itsSpecificType = 0;
				break;
			
			default:
				thePath = thePath.append( WIRE_TILT );
				itsSpecificType = 1;
				break;
		}
	}
	
	/**
	 * Creates the appropriate tree structure
	 */
	private void createTreeStructure()
	{
		// Construct and set the node structure
		switch( itsType )
		{
			case 1:
				setupLatheNodes();
				break;
					
			case 2:
				setupMillNodes();
				break;

			case 3:
				setupWireNodes();
				break;

			case 5:
				setupPunchNodes();
				break;

			case 4:
				setupLaserNodes();
				break;

			default:
				break;
		}
	}
	
	/**
	 * Sets the tree node to include the no post node
	 * 
	 * @param theNode the node which we need to make empty
	 */
	private void setNodeEmpty( DefaultMutableTreeNode theNode )
	{
		// This marker's user object is a plain String, not a CItem, so code reading the tree must
		// allow for both kinds.
		theNode.insert( new DefaultMutableTreeNode( NONE ), 0 );
	}
	
	/**
	 * Sets up the laser nodes
	 */
	private void setupLaserNodes( )
	{
		// Lasers reuse the mill subtypes. setupPath still selects the lasers directory for type 4.
		setupMillNodes();
	}
	
	/**
	 * Sets up the lathe nodes
	 */
	private void setupLatheNodes( )
	{
		// Construct and set the node structure
		lathesNodeSpecial = new DefaultMutableTreeNode[ itsLathes.length ];
		// The index i is both the child position and the subtype code. The order of itsLathes must
		// therefore match the cases in addLatheSubDir. For example, i = 2 gives "Dual Horizontal
		// Turrets (Same Slide)", horz_dual_same and slide 0.
		for ( int i = 0; i < itsLathes.length; i++ )
		{
			lathesNodeSpecial[ i ] = new DefaultMutableTreeNode( itsLathes[ i ] );
			insertNodeInto( lathesNodeSpecial[ i ], rootNode, i );
			// setupPath(i) is evaluated before addPostsToNode runs, so itsSlide and
			// itsSpecificType already describe subtype i when the CItems are created. Keep this
			// order if the call is split up.
			addPostsToNode( lathesNodeSpecial[ i ], setupPath( i ) );
		}		
	}
	
	/**
	 * Sets up the mill nodes
	 */
	private void setupMillNodes( )
	{
		// Construct and set the node structure
		millsNodeSpecial = new DefaultMutableTreeNode[ itsMills.length ];
		for ( int i = 0; i < itsMills.length; i++ )
		{
			millsNodeSpecial[ i ] = new DefaultMutableTreeNode( itsMills[ i ] );
			insertNodeInto( millsNodeSpecial[ i ], rootNode, i );
			addPostsToNode( millsNodeSpecial[ i ], setupPath( i ) );
		}
	}
	
	/**
	 * Configures our POST File Path
	 * 
	 * @param theSubType the sub type of the post
	 *
	 * @return returns the path that we configured
	 */
	private String setupPath( int theSubType )
	{
		// The path to be sent back
		String aSeparator = System.getProperty( "file.separator" );
		// For example, library "/lib", type 1 and subtype 3 give
		// "/lib/posts_special/lathes/horz_dual_sep/", always with a trailing separator.
		StringBuffer aPath = new StringBuffer( itsLibPath );

		// Machine specific type dir
		aPath = aPath.append( aSeparator );
		aPath = aPath.append( SPECIAL_DIR );
		
		// Machine type portion of tree
		aPath = aPath.append( aSeparator );
		switch( itsType )
		{
			case 1:
				aPath = aPath.append( LATHE_DIR );
				break;
					
			case 2:
				aPath = aPath.append( MILL_DIR );
				break;

			case 3:
				aPath = aPath.append( WIRE_DIR );
				break;

			// Type 5 reaches this branch, as would any unknown type. Unknown types never get here,
			// though, because createTreeStructure builds no nodes for them.
			default:
				aPath = aPath.append( PUNCH_DIR );
				break;

			case 4:
				aPath = aPath.append( LASER_DIR );
				break;
		}

		// Sub type of portion of the tree
		aPath = aPath.append( aSeparator );
		switch( itsType )
		{
			case 1:
				addLatheSubDir( aPath, theSubType );
				break;
				
			case 3:
				addWireSubDir( aPath, theSubType );
				break;

			// Types 2, 4 and 5 all use the mill subdirectories.
			default:
				addMillSubDir( aPath, theSubType );
				break;
		}

		// Final portion of the path
		aPath = aPath.append( aSeparator );
		
		// Return our correct path
		return aPath.toString();
	}

	/**
	 * Sets up the punch nodes
	 */
	private void setupPunchNodes( )
	{
		setupMillNodes();
	}
	
	/**
	 * Sets up the resources
	 */
	private void setupResources( )
	{
	}

	/**
	 * Sets up the wire nodes
	 */
	private void setupWireNodes( )
	{
		wiresNodeSpecial = new DefaultMutableTreeNode[ itsWires.length ];
		for ( int i = 0; i < itsWires.length; i++ )
		{
			wiresNodeSpecial[ i ] = new DefaultMutableTreeNode( itsWires[ i ] );
			insertNodeInto( wiresNodeSpecial[ i ], rootNode, i );
			addPostsToNode( wiresNodeSpecial[ i ], setupPath( i ) );
		}
	}
	
	// Public Constants
	public final static String LATHE_H1 = "horz_single";
	public final static String LATHE_H2A = "horz_dual_same";
	public final static String LATHE_H2B = "horz_dual_sep";
	public final static String LATHE_V1 = "vert_single";
	public final static String LATHE_V2A = "vert_dual_same";
	public final static String LATHE_V2B = "vert_dual_sep";
	public final static String MILL_LT = "live_tooling";
	public final static String MILL_3 = "3_axis";
	public final static String MILL_4T = "4_axis_t";
	public final static String MILL_4H = "4_axis_h";
	public final static String MILL_5TT = "5_axis_tt";
	public final static String MILL_5TH = "5_axis_th";
	public final static String MILL_5HH = "5_axis_hh";
	public final static String WIRE_NO = "basic";
	public final static String WIRE_TILT = "tiltwire";

	// Private Constants
	private final static String NONE = "none";

    // Directory Names
	private final static String SPECIAL_DIR = "posts_special";
	private final static String LATHE_DIR = "lathes";
	private final static String MILL_DIR = "mills";
	private final static String WIRE_DIR = "wires";
	private final static String PUNCH_DIR = "punches";
	private final static String LASER_DIR = "lasers";

	// String Structures
	private static String[] itsLathes = { "Single Horizontal Turret", "Single Vertical Turret",
	 											 "Dual Horizontal Turrets (Same Slide)", "Dual Horizontal Turrets (Sep Slide)",
	 											 "Dual Vertical Turrets (Same Slide)", "Dual Vertical Turrets (Sep Slide)" };
	private static String[] itsMills = { "Mills without Rotary Axes", "4-Axis Rotary Table", "4-Axis Rotary Head",
	 											"5-Axis Dual Rotary Table", "5-Axis Dual Rotary Table/Head", "5-Axis Dual Rotary Head/Nutator",
	 											"1 Rotary / 1 Radial Axis" };
	private static String[] itsWires = { "Wire EDM (basic)", "Wire EDM (tilt)" };

    // Resource Objects
    private String itsLibPath;

	// Tree Structure
	private int itsSlide = -1;
	private int itsSpecificType;
	private int itsType;
	private DefaultMutableTreeNode rootNode;				// Root Node of Tree
	/**
	 * Only the array for the constructed machine type is filled. The others stay null.
	 */
	private DefaultMutableTreeNode [] lathesNodeSpecial;		// Special Lathe Parents
	private DefaultMutableTreeNode [] millsNodeSpecial;		// Mill/Laser/Punch Parents
	private DefaultMutableTreeNode [] wiresNodeSpecial;

}

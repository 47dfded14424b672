/*
 * Reads userlist.txt from the current activity's assets into one shared static list, one entry per
 * line, and returns that same list.
 */
package com.brilalia.util;

import com.zenvevan.GameManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class UserListLoader
{
	private static List userList = new ArrayList();
	
	public static List getUserList ()
	{
		// Returns without reloading only when more than one line is held; otherwise it clears the
		// list and re-reads it under the list's lock. Read errors are printed and leave in place
		// whatever lines were already read.
		if (userList.size() > 1)
		{
			return userList;
		}
		synchronized(userList) 
		{
			userList.clear();
			try 
			{
				InputStreamReader inputReader = new InputStreamReader(GameManager.getCurrentActivity().getAssets().open("userlist.txt"));
				BufferedReader bufReader = new BufferedReader(inputReader);
				String line;
				while ((line = bufReader.readLine()) != null) 
				{
					userList.add(line);
				}
				inputReader.close();
			}
			catch (final FileNotFoundException ex)
			{
				ex.printStackTrace();
			}
			catch (final IOException ex2) 
			{
				ex2.printStackTrace();
			}
			return userList;
		}
	}
}

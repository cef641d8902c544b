/*
 * Lists the achievements as solve-count milestones per puzzle size, each carrying the goal value
 * to reach. The fromName method maps a stored constant name back to its achievement.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

/***
 * 
 * * * * * * * * * * * * * * * * * 
 * ! ! ! never write gameAchievementId in enumeration ! ! !
 * ! ! ! because this is not telling you if you swapped two positions in enum (differently from DrawingId)
 * * * * * * * * * * * * * * * * * 
 *
 */
public enum JigsawAchievementType
{
	/**
	 * Every constant passes a goal of 1, so achievValueGoal is the same for all of them; the solve
	 * count appears only in the constant name.
	 */
	SOLVED_10_PUZZLES_OF_SIZE_16(1),
	SOLVED_100_PUZZLES_OF_SIZE_16(1),
	SOLVED_1000_PUZZLES_OF_SIZE_16(1),
	SOLVED_10_PUZZLES_OF_SIZE_25(1),
	SOLVED_100_PUZZLES_OF_SIZE_25(1),
	SOLVED_1000_PUZZLES_OF_SIZE_25(1),
	SOLVED_10_PUZZLES_OF_SIZE_49(1),
	SOLVED_100_PUZZLES_OF_SIZE_49(1),
	SOLVED_1000_PUZZLES_OF_SIZE_49(1),
	SOLVED_10_PUZZLES_OF_SIZE_64(1),
	SOLVED_100_PUZZLES_OF_SIZE_64(1),
	SOLVED_500_PUZZLES_OF_SIZE_64(1),
	SOLVED_10_PUZZLES_OF_SIZE_100(1),
	SOLVED_100_PUZZLES_OF_SIZE_100(1),
	SOLVED_300_PUZZLES_OF_SIZE_100(1),
	SOLVED_10_PUZZLES_OF_SIZE_144(1),
	SOLVED_100_PUZZLES_OF_SIZE_144(1),
	SOLVED_10_PUZZLES_OF_SIZE_225(1),
	SOLVED_100_PUZZLES_OF_SIZE_225(1),

	SOLVED_10_PUZZLES_OF_SIZE_324(1),
	SOLVED_100_PUZZLES_OF_SIZE_324(1),

	SOLVED_10_PUZZLES_OF_SIZE_441(1),
	SOLVED_100_PUZZLES_OF_SIZE_441(1),
	SOLVED_300_PUZZLES_OF_SIZE_441(1),
	SOLVED_600_PUZZLES_OF_SIZE_441(1),
	SOLVED_1000_PUZZLES_OF_SIZE_441(1),

	SOLVED_10_PUZZLES_OF_SIZE_625(1),
	SOLVED_50_PUZZLES_OF_SIZE_625(1),

	SOLVED_10_PUZZLES_OF_SIZE_1024(1),
	SOLVED_50_PUZZLES_OF_SIZE_1024(1),
	;

	/** The value to reach for this achievement */
	public final int achievValueGoal;

	private JigsawAchievementType(int achievValueGoal)
    {
		this.achievValueGoal = achievValueGoal;
    }

	/**
	 * This is an instance method, not static, so it has to be called on an existing constant. It
	 * scans values() in order and compares with equals, so matching is case-sensitive and a null
	 * or unknown name returns null.
	 */
	public JigsawAchievementType fromName(String elemName)
	{
		for (JigsawAchievementType ach : JigsawAchievementType.values())
		{
			if (ach.name().equals(elemName))
			{
				return ach;
			}
		}
		return null;
	}


}

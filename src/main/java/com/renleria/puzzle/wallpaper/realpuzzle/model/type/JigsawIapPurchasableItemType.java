package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

/*** * * * * * * * * * * * * * * * * * * * * * * *
 * * * * * * * * * * * * * * * * * * * * * * * * * *
 * NEVER USE NUM IDs for this type, those are saved in DB * *
 *  Also note: these should be accessed by name, not by literal value
 * * * * * * * * * * * * * * * * * * * * * * * * * *
 */
public enum JigsawIapPurchasableItemType
{
	/**
	 * The constant name is also the Google and Amazon sku, so renaming it breaks purchase lookup.
	 */
	jig_remove_ads_v1(29110, "com.renleria.puzzle.wallpaper.realpuzzle.removeads",

		//array for what is contained in feature, you shall scan this array for looking wether Ads should be shown or not
		new JigsawIapUnlockableFeatureType[] { JigsawIapUnlockableFeatureType.REMOVE_ADS}

		),

	;

	public final int googleNumericCode;
	public final String appleProductId;
	public final JigsawIapUnlockableFeatureType[] containedFeatures;

	private JigsawIapPurchasableItemType(int googleNumericCode, String appleProductId
			, JigsawIapUnlockableFeatureType[] containedFeatures)
	{
		this.googleNumericCode = googleNumericCode;
		this.appleProductId = appleProductId;
		this.containedFeatures = containedFeatures;
	}

	public static JigsawIapPurchasableItemType fromName(String iapTypeName)
	{
		for (JigsawIapPurchasableItemType itemType : JigsawIapPurchasableItemType.values())
		{
			if (itemType.name().equals(iapTypeName))
			{
				return itemType;
			}
		}
		return null;
	}

	/** Use this API to check if you should show advertising, or not */
	public boolean containsFeature(JigsawIapUnlockableFeatureType featureType)
	{
		boolean searchResult = false;

		// Linear scan; returns false if the array is empty.
		for (JigsawIapUnlockableFeatureType feat : containedFeatures)
		{
			if (feat == featureType)
			{
				searchResult = true;
				break;
			}
		}
		return searchResult;
	}

	public static JigsawIapPurchasableItemType fromAppleId(String appleProdId)
	{
		for (JigsawIapPurchasableItemType itemType : JigsawIapPurchasableItemType.values())
		{
			// Called on each item's id, so a null argument gives null and does not throw.
			if (itemType.appleProductId.equals(appleProdId))
			{
				return itemType;
			}
		}
		return null;
	}

	//we can use the same id here
	public static JigsawIapPurchasableItemType fromGoogleSku(String googleSku)
	{
		// Google skus are matched against constant names exactly, so case counts.
		return fromName(googleSku);
	}

	//we can use the same id here
	public static JigsawIapPurchasableItemType fromAmazonSku(String amazonSku)
	{
		return fromName(amazonSku);
	}

	//no amazon distinction at all
	public String toAmazonSku()
	{
		return this.name();
	}


}

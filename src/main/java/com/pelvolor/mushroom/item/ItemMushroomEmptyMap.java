/*
 * Turns the empty mushroom map into a filled map of the island that the background search found.
 * On the client it only reports success. On the server it refuses with a status message until
 * found is set, then builds the map through GiacomosMapsMod.createMap.
 */
package com.pelvolor.mushroom.item;

import com.pelvolor.mushroom.BiomeExplorer;
import com.pelvolor.mushroom.GiacomosMapsMod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemEmptyMap;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class ItemMushroomEmptyMap extends ItemEmptyMap
{


	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) 
	{
		ItemStack heldStack = playerIn.func_184586_b(handIn);
	
		if (worldIn.field_72995_K) return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, heldStack);
		
		if (BiomeExplorer.instance.found==null){
			
            playerIn.func_146105_b(new TextComponentTranslation("item.map.notReady"), true);
            return new ActionResult<ItemStack>(EnumActionResult.FAIL, heldStack);
        
		}
		ItemStack itemstack = GiacomosMapsMod.instance.createMap();
		// One map is used up unless that player capability flag is set.
		if (!playerIn.field_71075_bZ.field_75098_d) heldStack.func_190918_g(1);

		// When the last map was used, the new map replaces the held stack; otherwise a copy goes
		// to the inventory, or to func_71019_a if that fails.
		if (heldStack.func_190926_b()){
			return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemstack);
		}else{
			if (!playerIn.field_71071_by.func_70441_a(itemstack.func_77946_l())){
				playerIn.func_71019_a(itemstack, false);  
			}
			playerIn.func_71029_a(StatList.func_188057_b(this));
			return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, heldStack);
		}
	}
}

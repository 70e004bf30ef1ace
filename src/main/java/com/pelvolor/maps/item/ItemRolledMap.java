/*
 * Defines a map item whose use asks the mod instance for a new filled map stack and gives it to
 * the player. The map is built only when the world flag checked first is false; otherwise the held
 * stack is returned unchanged with SUCCESS.
 */
package com.pelvolor.maps.item;

import com.pelvolor.maps.GiacomosMapsMod;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemEmptyMap;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class ItemRolledMap extends ItemEmptyMap {
	
	public ItemRolledMap(){
		super();
		// Assigns the item to a creative tab constant once the parent constructor has run.
		this.func_77637_a(CreativeTabs.field_78026_f);
	}
	
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        
		if (!worldIn.field_72995_K)
        {
    		// The mod instance builds the map from the world's field_73012_v; a null result means
    		// no map can be produced yet.
    		ItemStack filledMap = GiacomosMapsMod.instance.createMap (worldIn.field_73012_v) ;
            if (filledMap == null)
            {
            	playerIn.func_146105_b(new TextComponentTranslation("item.map.notReady"), true);
        		// FAIL returns the held stack untouched, since nothing has been taken from it
        		// before this point.
        		return new ActionResult<ItemStack>(EnumActionResult.FAIL, itemstack);
            } else
            {
	            // One item is taken from the held stack only when this player capability flag is
	            // false.
	            if (!playerIn.field_71075_bZ.field_75098_d)
	            {
	                itemstack.func_190918_g(1);
	            }
	
	            worldIn.func_184148_a(null, playerIn.field_70169_q, playerIn.field_70167_r, playerIn.field_70166_s, GiacomosMapsMod.unrollMapSoundEvent, playerIn.func_184176_by(), 1.0F, 1.0F);
	
	            // If that removal emptied the stack, the new map replaces it in the hand;
	            // otherwise a copy goes to the inventory, or the map is passed to func_71019_a
	            // when that add returns false.
	            if (itemstack.func_190926_b())
	            {
	                return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, filledMap);
	            }
	            else
	            {
	                if (!playerIn.field_71071_by.func_70441_a(filledMap.func_77946_l()))
	                {
	                    playerIn.func_71019_a(filledMap, false);
	                }
	
	                playerIn.func_71029_a(StatList.func_188057_b(this));
	                return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemstack);
	            }	        	
	        	
            }
        }
        else
        {
            // No map is built on this branch; it only returns SUCCESS with the held stack.
            return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemstack);
        }	        
    }
    
}

/*
 * Turns an empty map into a filled one when used. It builds a map at the player's x and z and
 * attaches the player's position as a target for the mod's teleport feature. It then uses up one
 * held empty map unless the player is in creative mode, and hands the new map back either in place
 * of the emptied stack or through the inventory.
 */
package com.pelvolor.maps.item;

import com.pelvolor.maps.GiacomosMapsMod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemEmptyMap;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemMyEmptyMap extends ItemEmptyMap
{
    /**
    * Called whenever this item is equipped and the right mouse button is pressed. Args: world, entityPlayer, hand
    */
   public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
   {
       // Scale 0 with position tracking on and unlimited tracking off, centred on the player's x
       // and z.
       ItemStack itemstack = ItemMap.func_190906_a(worldIn, playerIn.field_70165_t, playerIn.field_70161_v, (byte)0, true, false);
       GiacomosMapsMod.addGiacomosTarget(itemstack, playerIn.func_180425_c());		// for teleport mapmatics
       ItemStack heldStack = playerIn.func_184586_b(handIn);

       // Creative players keep their empty map, so the held stack never empties and the new map
       // always takes the inventory path below.
       if (!playerIn.field_71075_bZ.field_75098_d)
       {
           heldStack.func_190918_g(1);
       }


       // When the last empty map was used, the new map replaces it directly in the hand.
       if (heldStack.func_190926_b())
       {
           return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemstack);
       }
       else
       {
           // A copy goes into the inventory; if that fails, the map is dropped into the world
           // instead.
           if (!playerIn.field_71071_by.func_70441_a(itemstack.func_77946_l()))
           {
               playerIn.func_71019_a(itemstack, false);
           }
           playerIn.func_71029_a(StatList.func_188057_b(this));
           return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, heldStack);
       }
   }

}

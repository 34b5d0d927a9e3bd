/*
 * Stateless singleton whose every call returns CommentNavigation.NavigateFive.
 */
package app.comments5

import comments.ui2.CommentNavigation

 object ErrorEffectProvider : () -> CommentNavigation {
     override fun invoke(): CommentNavigation {
         return CommentNavigation.NavigateFive
     }
 }
